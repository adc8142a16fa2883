/*
 * Holds the opening and closing tag strings for table elements.
 */
package com.ant.xmlparse;

/**
 * XML替换模式常量
 */
public class XmlConstants {
	public static final String TABLE_BEGIN = "<table";
	public static final String TABLE_END = "</table>";
}
