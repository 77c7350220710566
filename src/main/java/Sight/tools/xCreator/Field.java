package Sight.tools.xCreator;

/**
 * A field of the robot's result; subclasses add the public String members that locate it.
 */
public class Field {
  /**
   * Generated robots also use this as the member name, and pnField shows it as an editable member.
   */
  public String name;
}
