/*
 * Generates data-access sources from one or more table-schema XML files through Velocity
 * templates. For each pair of subsystem name and schema path, main parses the tables and renders
 * the spring-dao and sqlMapConfig files once for the whole table list through MakeEnvFile. It then
 * renders nine files per table with makeSource: an EO, a base DAO with its implementation and
 * util, a DAO with its implementation and util, and two sqlmap XML files. makeSource renders every
 * fragment template in a type's directory once per column and hands the joined results, keyed by
 * template name, to that type's main template.
 */
package com.yh.util;

import com.ant.xmlparse.Column;
import com.ant.xmlparse.Table;
import com.yh.velocity.VelocityUtil;
import com.yh.xml.TableSchemaParser;

import java.io.File;
import java.util.List;

import org.apache.velocity.VelocityContext;
import org.dom4j.DocumentException;

public class MakeTableSourceUtil {
	
	/**
	 * A DocumentException from parsing is not caught here, so it ends the run and later pairs are
	 * not processed.
	 */
	public static void main(String[] args) throws DocumentException {
		if (args == null || args.length < 2) {
			System.out.println("请输入参数：子系统名称  table-schema.xml文件路径");
		} else {
			// Arguments are read in pairs of subsystem name and schema path; with an odd count the
			// last name has no path and is ignored.
			for (int i = 0; i + 1 < args.length; i = i + 2) {
				System.out.println("子系统名称:" + args[i]);
				System.out.println("table-schema.xml文件路径:" + args[i+1]);
				List tList = TableSchemaParser.parseTables(args[i+1]);
				MakeEnvFile(tList, "spring-table", "", "spring-dao-" + args[i] + ".xml");
				MakeEnvFile(tList, "sqlMapConfig", "", "sqlMapConfig-" + args[i] + ".xml");
				for (int j = 0; j < tList.size(); j++) {
					Table table = (Table) tList.get(j);
					makeSource(tList, table, "EO", 
							"service\\com\\yh\\" + table.getSubSystem() + "\\eo",
							"EO" + table.getJavaName() + ".java");
					makeSource(tList, table, "BaseDAO", 
							"service\\com\\yh\\" + table.getSubSystem() + "\\dao\\base",
							"BaseDAO" + table.getJavaName() + ".java");
					makeSource(tList, table, "BaseDAOImpl", 
							"service\\com\\yh\\" + table.getSubSystem() + "\\dao\\base",
							"BaseDAO" + table.getJavaName() + "Impl.java");
					makeSource(tList, table, "BaseDAOUtil", 
							"service\\com\\yh\\" + table.getSubSystem() + "\\dao\\base",
							"BaseDAO" + table.getJavaName() + "Util.java");
					makeSource(tList, table, "DAO", 
							"service\\com\\yh\\" + table.getSubSystem() + "\\dao",
							"DAO" + table.getJavaName() + ".java");
					// DAOImpl and sqlmap go under impl, while the other seven outputs go under
					// service, e.g. subsystem fin gives impl\com\yh\fin\dao.
					makeSource(tList, table, "DAOImpl", 
							"impl\\com\\yh\\" + table.getSubSystem() + "\\dao",
							"DAO" + table.getJavaName() + "Impl.java");
					makeSource(tList, table, "DAOUtil", 
							"service\\com\\yh\\" + table.getSubSystem() + "\\dao",
							"DAO" + table.getJavaName() + "Util.java");
					// The sqlmap files are named from the table name, whereas the Java files use
					// its Java name.
					makeSource(tList, table, "sqlmapbase", 
							"service\\com\\yh\\" + table.getSubSystem() + "\\dao",
							"sqlmap_" + table.getName() + "_base.xml");
					makeSource(tList, table, "sqlmap", 
							"impl\\com\\yh\\" + table.getSubSystem() + "\\dao",
							"sqlmap_" + table.getName() + ".xml");
				}				
				
			}
		}
	}
	

	
	/**
	 * 
	 * @param tList
	 * @param vmType
	 * @param dir
	 * @param fileName
	 */
	public static void MakeEnvFile(List tList, String vmType, String dir, String fileName) {
		VelocityContext context = new VelocityContext();
		// Fragment templates are read from ALL_ENV\<vmType>; if that directory is missing, the
		// main template still runs with no fragment variables.
		File targetFile = new File(VelocityUtil.getVMFilePath() + System.getProperty("file.separator") + "ALL_ENV" + System.getProperty("file.separator") + vmType);
		if (targetFile.exists()) {
			if (targetFile.isDirectory()) {
				File files[] = targetFile.listFiles();
				for (int i = 0; i < files.length; i++) {
					File fi = files[i];
					String vm_file_name = fi.getName();
					String key = vm_file_name.substring(0, vm_file_name.length() - 3);
					String method_contents = "";
					for (int j = 0; j < tList.size(); j++) {
						Table table = (Table) tList.get(j);

						// Every table goes through the same fragment template, and the results are
						// joined in list order under the template's name.
						String temp_method_content = VelocityUtil.createTableContent("ALL_ENV\\" + vmType + "\\" + vm_file_name, table);
						if (temp_method_content == null || temp_method_content.isEmpty() 
								|| "".equals(temp_method_content)
								|| "\r\n".equals(temp_method_content)) {
							continue;
						}
						method_contents += temp_method_content;
					}
					context.put(key, method_contents);
				}// end for files.length
			} // end if isDirectory
		}
		VelocityUtil.createFile("", "ALL_ENV\\" + vmType + ".vm", dir, fileName, context);
	}
	
	/**
	 * make eo dao and sqlmap's source
	 * @param tList
	 * @param table
	 * @param vmType
	 * @param dir
	 * @param fileName
	 */
	private static void makeSource(List tList, Table table,
			String vmType,
			String dir, String fileName) {
		VelocityContext context = new VelocityContext();
		// Templates see both the current table and the whole list, so one table's template can
		// refer to the other tables.
		context.put("table", table);
		context.put("tableList", tList);
		File targetFile = new File(VelocityUtil.getVMFilePath() + System.getProperty("file.separator") + vmType);
		if (targetFile.exists()) {
			if (targetFile.isDirectory()) { 
				File files[] = targetFile.listFiles();
				for (int i = 0; i < files.length; i++) {
					File fi = files[i];
					String vm_file_name = fi.getName();
					String key = vm_file_name.substring(0, vm_file_name.length() - 3);
	
					List col_List = table.getCols();
					Column preCol = null;
					Column nextCol = null;
					String column_contents = "";
					// Neighbour columns are never null: at either end an empty Column is passed.
					// For example, with columns a, b and c, a gets an empty previous column and b
					// as next, while c gets b and an empty next; a single column gets two empty
					// neighbours.
					for (int j = 0; j < col_List.size(); j++) {
						if (j != 0) {
							preCol = (Column) col_List.get(j-1);
						} else {
							preCol = new Column();
						}
						if (j != col_List.size() - 1) {
							nextCol = (Column) col_List.get(j+1);
						} else {
							nextCol = new Column();
						}
						Column col = (Column) col_List.get(j);
						String temp_column_content = VelocityUtil.createColumnContent(vmType + "\\" + vm_file_name, 
								col,
								preCol,
								nextCol,
								table);
						// Null, empty or CRLF-only renders are dropped, so columns a template
						// skips leave no blank lines.
						if (temp_column_content == null || temp_column_content.isEmpty() 
								|| "".equals(temp_column_content)
								|| "\r\n".equals(temp_column_content)) {
							continue;
						}
						column_contents += temp_column_content;
					}// end for col_List.length
					context.put(key, column_contents);
				}// end for files.length
			} // end if isDirectory
		}
		// The output is rendered through <vmType>.vm, e.g. BaseDAO.vm, and written to dir as
		// fileName.
		VelocityUtil.createFile("", vmType + ".vm", dir, fileName, context);
		
	}
}
