package Ulm.XML.GUI;

/**
 * One logical attribute of a pNode: the distinct values it took in the document, up to
 * numberOfAlternatives of them.
 */
class argument
{
  /**
   * Static and read when each argument is created, so a change only affects arguments made
   * afterwards.
   */
  static int numberOfAlternatives = 9;
  String name;
  String[] value = new String[numberOfAlternatives];
  /** How many values are kept. */
  int pv = 0;
  /** How many distinct values were seen, kept or not. */
  int n_alt = 0;
  boolean alt_overflow = false;

  argument()
  {
  }

  argument(String name, String value)
  {
    this.name = name;
    see(name, value);
  }

  void see(String name, String value)
  {
    if (value == null) return;
    // Only kept values are compared, so once nine are kept, a value that is seen again beyond them
    // counts again in n_alt.
    for (int i = 0; i < pv; i++) if (this.value[i].equals(value)) return;
    n_alt++;
    if (pv < numberOfAlternatives) this.value[pv++] = value;
    else alt_overflow = true;
  }

  /**
   * The kept values joined with '|', e.g. "a|b", or "a|b|...12" when 12 were seen, escaped for
   * XML.
   */
  String getValues()
  {
    StringBuffer b = new StringBuffer();
    for (int i = 0; i < pv; i++)
    {
      if (i > 0) b.append('|');
      b.append(value[i]);
    }
    // Values a and b kept with 12 seen give "a|b|...12".
    if (alt_overflow) b.append("|...").append(n_alt);
    // '&' is escaped first, so the ampersands of the entities added after it are not escaped
    // again.
    return b.toString().replaceAll("&", "&amp;").replaceAll("<", "&lt;")
        .replaceAll(">", "&gt;").replaceAll("\"", "&quot;");
  }

  String toXML()
  {
    return name + "=\"" + getValues() + "\"";
  }
}
