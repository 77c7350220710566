/*
 * A pNode subtype that adds no fields or behavior of its own.
 */
package Ulm.XML.GUI;

class pDocumentNode
extends pNode
{

}
