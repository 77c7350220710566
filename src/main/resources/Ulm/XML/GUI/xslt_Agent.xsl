## Filled by xsltGenerator: hGroup (the main Group, full path), outer_items (its Members) and
## subgroups (Groups whose paths are relative to hGroup).
#macro(anchors $g)#if(!$g.noAnchors())[#foreach($a in $g.anchors)$a.path='$a.value'#if($foreach.hasNext) and #end#end]#end#end
#set($i = $hGroup.path.lastIndexOf('/') + 1)
#set($hName = $hGroup.path.substring($i))
<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:template match="/">
    <result>
      <xsl:for-each select="/$hGroup.path#anchors($hGroup)">
        <$hName>
#foreach($m in $outer_items)
          <$m.name><xsl:value-of select="$m.path"/></$m.name>
#end
#foreach($g in $subgroups)
#set($i = $g.path.lastIndexOf('/') + 1)
#set($gName = $g.path.substring($i))
          <xsl:for-each select="$g.path#anchors($g)">
            <$gName>
#foreach($m in $g.items)
              <$m.name><xsl:value-of select="$m.path"/></$m.name>
#end
            </$gName>
          </xsl:for-each>
#end
        </$hName>
      </xsl:for-each>
    </result>
  </xsl:template>
</xsl:stylesheet>
