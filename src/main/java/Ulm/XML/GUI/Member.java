package Ulm.XML.GUI;

public class Member extends Anchor implements Comparable {
  
  public String name;  // name of elements

 public int compareTo(Object o) {  // for TreeSet
     Member m = (Member)o;
     // The arguments are reversed, so a TreeSet orders names descending; a null name throws.
     return m.name.compareTo(name);
 }
}
