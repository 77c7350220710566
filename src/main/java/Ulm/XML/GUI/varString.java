/*
 * Collects distinct non-null text values into fixed slots; further new values only raise the count
 * and set the overflow flag.
 */
package Ulm.XML.GUI;

class varString
extends argument
{
  void see(String value)
  {
    if (value==null) return;
    if (pv>0)
    {
      for (int i=0;i<pv;i++) if (this.value[i].equals(value)) return;
    }
    if (pv<numberOfAlternatives) { this.value[pv++]=value; n_alt++; }
    else { n_alt++; alt_overflow=true; };
  }
  String toXML()
  {
    return this.getValues();
  }
}
