/*
 * Reads a table-schema XML file with dom4j and turns each /tables/table element into a Table
 * holding its column children, in document order. Table flags come from optional attributes that
 * count as true only when exactly "true", defaulting to false when absent. The Java name and
 * subsystem are derived from the table name, and each column's database type and size are mapped
 * to a Java type name. parseTables is a static wrapper that logs around a single parse.
 */
package com.yh.xml;

import com.ant.xmlparse.Column;
import com.ant.xmlparse.Table;
import com.yh.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class TableSchemaParser {

	/**
	 * 解析XML
	 * 
	 * @param schemaFilePath 解析的XML路径
	 * @return List<Table> 解析后的表对象集合
	 */
	public List parseTableSchema(String schemaFilePath) throws DocumentException {

		List tables = new ArrayList();
		File f = new File(schemaFilePath);
		// 获得XML的整个文档
		SAXReader reader = new SAXReader();
		// 禁止解析外部实体
		try {
			// Disables external general and parameter entities and external DTD loading; a parser
			// that rejects any of these features aborts the parse as a DocumentException.
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException ex) {
			throw new DocumentException(ex);
		}
		Document document = reader.read(f);

		List tableElements = document.selectNodes("/tables/table");
		Iterator it = tableElements.iterator();
		Table tempTable = null;
		while (it.hasNext()) {
			tempTable = new Table();
			Element e = (Element) it.next();
			// name, zh_name and subSystem are read without null checks, so each table element must
			// carry them or a NullPointerException follows.
			Attribute nameAtt = e.attribute("name");

			Attribute zh_nameAtt = e.attribute("zh_name");
			Attribute subSystemAtt = e.attribute("subSystem");
			Attribute hasHisTableAtt = e.attribute("hasHisTable");
			Attribute hisTableAtt = e.attribute("isHisTable");
			Attribute hasDetailTableAtt = e.attribute("hasDetailTable");
			Attribute isDetailAtt = e.attribute("isDetailTable");
			tempTable.setName(nameAtt.getValue());
			if(hasHisTableAtt != null && hasHisTableAtt.getValue() != null){
				// Comparison is case-sensitive, so "TRUE" or "yes" also yield false.
				tempTable.setBoolHasHisTableFlg(hasHisTableAtt.getValue().equals("true"));
			}else{
				tempTable.setBoolHasHisTableFlg(false);
			}
			if(hasDetailTableAtt != null && hasDetailTableAtt.getValue() != null){
				tempTable.setBoolHasDetailTableFlg(hasDetailTableAtt.getValue().equals("true"));
			}else{
				tempTable.setBoolHasDetailTableFlg(false);
			}
			if(hisTableAtt != null && hisTableAtt.getValue() != null){
				tempTable.setBoolHisTableFlg(hisTableAtt.getValue().equals("true"));
			}else{
				tempTable.setBoolHisTableFlg(false);
			}
			if(isDetailAtt != null && isDetailAtt.getValue() != null){
				tempTable.setBoolDetailTableFlg(isDetailAtt.getValue().equals("true"));
			}else{
				tempTable.setBoolDetailTableFlg(false);
			}
			// Java name keeps the first underscore segment fully upper-cased and capitalizes the
			// first letter of the rest, e.g. "ab_user_info" gives "ABUserInfo".
			String javaName = nameAtt.getValue().split("_")[0].toUpperCase();
			String[] arrs = nameAtt.getValue().split("_");
			for (int i = 1; i < arrs.length; i++) {
				javaName += StringUtil.upperFirstWord(arrs[i]);
			}
			tempTable.setJavaName(javaName);

			tempTable.setNameZh(zh_nameAtt.getValue());
			// 设置模块
			if (subSystemAtt.getValue() == null || "".equals(subSystemAtt.getValue())
					|| "default".equals(subSystemAtt.getValue())) {
				// For an empty or "default" subsystem the first two characters of the table name
				// are used, e.g. "ab_user_info" gives "ab"; a name shorter than two characters
				// throws.
				tempTable.setSubSystem(nameAtt.getValue().substring(0, 2));
			} else {
				tempTable.setSubSystem(subSystemAtt.getValue());
			}

			// 获取该节点下的Column节点
			List columnElements = e.selectNodes("column");
			Iterator it2 = columnElements.iterator();
			Column tempColumn = null;
			while (it2.hasNext()) {
				tempColumn = new Column();
				// Reuses e for the column element; the table's attributes have all been read by
				// this point.
				e = (Element) it2.next();
				Attribute name_enAtt = e.attribute("en_name");
				Attribute name_zhAtt = e.attribute("zh_name");
				// en_name, zh_name, notnull and ispk are required on every column, and size on
				// every non-datetime column.
				Attribute notnullAtt = e.attribute("notnull");
				Attribute ispkAtt = e.attribute("ispk");
				Attribute typeAtt = e.attribute("type");
				Attribute sizeAtt = e.attribute("size");

				tempColumn.setNameEn(name_enAtt.getValue());
				tempColumn.setNameZh(name_zhAtt.getValue());
				tempColumn.setNotNull(notnullAtt.getValue().equals("true"));
				tempColumn.setPkFlg(ispkAtt.getValue().equals("true"));

				if (!"datetime".equals(typeAtt.getValue())) {
					// A size with a comma after its first character, e.g. "10,2", is recorded as
					// 20; any other value must parse as an int or NumberFormatException ends the
					// parse.
					if (sizeAtt.getValue().indexOf(",") > 0) {
						tempColumn.setSize(20);
					} else {
						tempColumn.setSize(Integer.parseInt(sizeAtt.getValue()));
					}
				}

				if ("datetime".equals(typeAtt.getValue())) {
					tempColumn.setType("Date");
				} else if ("varchar".equals(typeAtt.getValue())) {
					tempColumn.setType("String");
				} else if ("number".equals(typeAtt.getValue())) {
					// number maps by size: up to 8 gives Integer, 9 to 18 gives Long, above 18
					// gives BigDecimal, so "10,2" becomes BigDecimal; types other than datetime,
					// varchar and number set no type here.
					if (tempColumn.getSize() <= 8) {
						tempColumn.setType("Integer");
					} else if (tempColumn.getSize() > 8 && tempColumn.getSize() <= 18) {
						tempColumn.setType("Long");
					} else {
						tempColumn.setType("BigDecimal");
					}
				}
				tempTable.addColumn(tempColumn);
			}
			tables.add(tempTable);
		}
		return tables;
	}

	/**
	 * 剖析表对象的集合信息
	 * 
	 * @return 表对象的集合
	 * @throws DocumentException
	 */
	public static List parseTables(String file) throws DocumentException {
		// Static entry point; each call creates a new parser and parses the file once.
		System.out.println("parse table-schema XML start");
		TableSchemaParser parser = new TableSchemaParser();
		List tables = parser.parseTableSchema(file);
		System.out.println("parse table-schema XML end");
		return tables;

	}

}
