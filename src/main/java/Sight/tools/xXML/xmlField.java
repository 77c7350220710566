package Sight.tools.xXML;

import Sight.tools.xCreator.Field;

public class xmlField extends Field {
  /**
   * Name of the XML node; "node&attribute" names an attribute of the node.
   */
  public String xml;

  /**
   * Example: name "price", xml "item&price" gives price = getXMLField("item&price", xml);
   */
  public String toString() {
    return name + " = getXMLField(\"" + xml + "\", xml);";
  }

}
