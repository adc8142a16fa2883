package com.yh.util;

import com.ant.xmlparse.Column;
import com.ant.xmlparse.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * Class StringUtil
 * 
 */
public class StringUtil {

	/**
	 * <p>
	 * <p>
	 * Description: UpperFirst
	 * <p>
	 * 
	 * @param str
	 * @return str with its first letter in upper case
	 */
	public static String upperFirstWord(String str) {
		// Throws on an empty string; "abc" gives "Abc".
		return str.substring(0, 1).toUpperCase() + str.substring(1);
	}

	/**
	 * <p>
	 * <p>
	 * Description: LowerFirst
	 * <p>
	 * 
	 * @param str
	 * @return str with its first letter in lower case
	 */
	public static String lowerFirstWord(String str) {
		return str.substring(0, 1).toLowerCase() + str.substring(1);
	}

	/**
	 * replaceAll
	 * @param str1
	 * @param str2
	 * @param str3
	 * @return
	 */
	public static String replaceAll(String str1, String str2, String str3) {
		// str2 is a regular expression and str3 a replacement pattern, so '.', '$' and '\' act
		// specially.
		return str1.replaceAll(str2, str3);
	}
	
	/**
	 * 
	 * @param str
	 * @param length
	 * @return
	 */
	public static String cutFromEnd(String str, int length) {
		// Returns str unchanged when null, empty, or shorter than length; cutFromEnd("abcde", 2)
		// gives "abc".
		if (str == null || "".equals(str) || str.length() < length) {
			return str;
		} else {
			return str.substring(0, str.length() - length);
		}
	}
	
	/**
	 * 
	 * @param str
	 * @return
	 */
	public static String toUpperCase(String str) {
		return str.toUpperCase();
	}
	
	/**
	 * 
	 * @param str
	 * @return
	 */
	public static String toLowerCase(String str) {
		return str.toLowerCase();
	}
	
	/**
	 * 
	 * @param str1
	 * @param str2
	 * @return
	 */
	public static boolean equals(String str1, String str2) {
		return str1.equals(str2);
	}
	
	/**
	 * make == condition in sql
	 * 
	 * @param tableList
	 * @param tablename1
	 * @param tablename2
	 * @param alias1
	 * @param alias2
	 * @param splitStr
	 * @return
	 */
	public static String getEqualsPKColumns(List tableList, String tablename1,
			String tablename2, String alias1, String alias2,
			String splitStr) {
		Table table1 = null;
		Table table2 = null;
		
		int len = tableList.size();
		Table tt = null;
		for (int i = 0; i < len; i++) {
			tt = (Table) tableList.get(i);
			// When several tables share a name the last match wins; an unmatched name leaves the
			// table null and the lookup below throws.
			if (tt.getName().equals(tablename1)) {
				table1 = tt;
			}
			if (tt.getName().equals(tablename2)) {
				table2 = tt;
			}
		}
		List list = new ArrayList();
		Column col = null;
		Column col2 = null;
		int len2 = table1.getCols().size();
		for (int i = 0; i < len2; i++) {
			col = (Column) table1.getCols().get(i);
			if (col.isPkFlg()) {
				int len3 = table2.getCols().size();
				for (int j = 0; j < len3; j++) {
					col2 = (Column) table2.getCols().get(j);
					// Only primary key columns of table1 that also exist by name in table2 are
					// joined.
					if (col.getNameEn().equals(col2.getNameEn())) {
						list.add(col2);
						break;
					}
				}
			}
		}
		StringBuilder sb = new StringBuilder();
		int length = list.size();
		for (int k = 0; k < length; k++) {
			Column column = (Column) list.get(k);
			sb.append(splitStr);
			sb.append(alias1);
			sb.append(".");
			sb.append(column.getNameEn());
			sb.append(" = ");
			sb.append(alias2);
			sb.append(".");
			sb.append(column.getNameEn());
			sb.append(" and ");
			sb.append("\r\n");
		}
		// Drops the last six characters, "and \r\n", so the space before them stays; with no
		// matched column the length is 0 and substring throws.
		return sb.toString().substring(0, sb.length() - 6);
	}
	
	/**
	 * 
	 * @param tableList
	 * @param tablename
	 * @param alias
	 * @param spaceStr
	 * @return
	 */
	public static String getPKColumns4Search(List tableList, String tablename, String alias, String spaceStr) {
		Table table1 = null;
		
		int len = tableList.size();
		// falls back to the last table when no name matches
		for (int i = 0; i < len; i++) {
			// With an empty list table1 stays null and the column loop throws.
			table1 = (Table) tableList.get(i);
			if (table1.getName().equals(tablename)) {
				break;
			}
		}
		Column col = null;
		StringBuilder sb = new StringBuilder();
		int len2 = table1.getCols().size();
		for (int i = 0; i < len2; i++) {
			col = (Column) table1.getCols().get(i);
			if (col.isPkFlg()) {
				sb.append(spaceStr);
				// A null or empty alias writes bare column names, as in "id = #id#".
				if (alias != null && !"".equals(alias)) {
					sb.append(alias);
					sb.append(".");
				}
				sb.append(col.getNameEn());
				sb.append(" = #");
				sb.append(col.getNameEn());
				sb.append("#");
				sb.append(" and ");
				sb.append("\r\n");
			}
		}
		// The last six characters, "and \r\n", are cut and the space before them stays; a table
		// without primary key columns makes this throw.
		return sb.toString().substring(0, sb.length() - 6);
	}
	
	public static boolean hasCompanyIdColumn(Table table) {
		int len = table.getCols().size();
		for (int i = 0; i < len; i++) {
			Column col = (Column) table.getCols().get(i);
			// Matches the exact lowercase name only.
			if ("comp_id".equals(col.getNameEn())) {
				return true;
			}
		}
		return false;
	}
	
	public static boolean hasVesselIdColumn(Table table) {
		int len = table.getCols().size();
		for (int i = 0; i < len; i++) {
			Column col = (Column) table.getCols().get(i);
			// Matches the exact lowercase name only.
			if ("vessel_id".equals(col.getNameEn())) {
				return true;
			}
		}
		return false;
	}
}
