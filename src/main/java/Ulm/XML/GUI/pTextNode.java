/*
 * Holds the distinct text values seen under one merged parent node.
 */
package Ulm.XML.GUI;

class pTextNode
extends pNode
{
  varString text=new varString();
}
