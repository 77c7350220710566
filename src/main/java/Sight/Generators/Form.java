package Sight.Generators;

/**
 * The request that a generated robot sends.
 */
public class Form {
  /** The robot's class name. */
  public String name = "xml_robot";
  /** The URL the request goes to. */
  public String action = "";
}
