/*
 * Generates Java sources and one spring-ro XML file from the classes ending in Impl.java found
 * under an RO source folder, using Velocity templates. main calls parseROFiles to turn each such
 * file into an ROFileBean holding its parsed methods, method comments and class comment.
 * MakeROENVFile then renders one file covering every bean, and MakeROInterfaceAndUtil renders an
 * Interface file and a Util file for each bean. Both renderers work the same way: every template
 * in a kind's directory renders one fragment per item, the fragments are joined under that
 * template's name, and the kind's main template receives them.
 */
package com.yh.util;

import com.ant.xmlparse.Method;
import com.ant.xmlparse.ROFileBean;
import com.yh.velocity.VelocityUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.velocity.VelocityContext;

public class MakeROInterAndUtil {
	
	/**
	 * Expects the subsystem name and then the source folder path; with fewer than two arguments it
	 * only prints a usage line.
	 */
	public static void main(String[] args) {
		if (args == null || args.length < 2) {
			System.out.println("请输入参数：子系统名称  RO文件路径");
		} else {
			System.out.println("子系统名称:" + args[0]);
			System.out.println("RO文件路径:" + args[1]);
			List roList = parseROFiles(args[1], args[0]);
			// The combined file is written before any per-bean file and is named from the
			// subsystem, e.g. subsystem fin gives spring-ro-fin.xml; an empty or missing folder
			// still produces it, with empty fragments.
			MakeROENVFile(roList, "spring-ro", "", "spring-ro-" + args[0] + ".xml");
			for (int i = 0; i < roList.size(); i++) {
				ROFileBean roBean = (ROFileBean) roList.get(i);
				// Beans found inside an ro subfolder keep that folder in the output path, e.g.
				// subsystem fin and folder rocash give service\com\yh\fin\ro\rocash; beans from
				// the top level are written directly under ...\ro.
				if (roBean.getSubfolder() != null && !"".equals(roBean.getSubfolder())) {
					MakeROInterfaceAndUtil(roBean, "Interface", 
							"service\\com\\yh\\" + roBean.getSubSystem() + "\\ro\\" + roBean.getSubfolder(), 
							roBean.getName() + ".java");
					MakeROInterfaceAndUtil(roBean, "Util", 
							"service\\com\\yh\\" + roBean.getSubSystem() + "\\ro\\" + roBean.getSubfolder(), 
							roBean.getName() + "Util.java");
				} else {
					MakeROInterfaceAndUtil(roBean, "Interface", 
							"service\\com\\yh\\" + roBean.getSubSystem() + "\\ro", 
							roBean.getName() + ".java");
					MakeROInterfaceAndUtil(roBean, "Util", 
							"service\\com\\yh\\" + roBean.getSubSystem() + "\\ro", 
							roBean.getName() + "Util.java");
				}
			}
		}
	}
	
	/**
	 * create Interface And Util java file
	 * 
	 * @param roBean ROFileBean
	 * @param kind template kind, e.g. Interface or Util
	 * @param dir
	 * @param fileName
	 */
	private static void MakeROInterfaceAndUtil(ROFileBean roBean, 
			String kind, String dir, String fileName) {

		// The bean itself is exposed to templates as ro; each fragment template adds one more
		// string variable.
		VelocityContext context = new VelocityContext();
		// put ro object to vm
		context.put("ro", roBean);
		File targetFile = new File(VelocityUtil.getVMFilePath() + System.getProperty("file.separator") + kind);
		// When the kind's template directory is missing or is a plain file, no fragment variables
		// are set and only the main template is rendered.
		if (targetFile.exists()) {
			if (targetFile.isDirectory()) { 
				File files[] = targetFile.listFiles();
				for (int i = 0; i < files.length; i++) {
					File fi = files[i];
					String vm_file_name = fi.getName();
					// The context key is the template name without its three-character .vm suffix,
					// e.g. methods.vm becomes methods; a name shorter than three characters makes
					// substring throw.
					String key = vm_file_name.substring(0, vm_file_name.length() - 3);
	
					List comment_list = roBean.getMethodCommentList();
					List method_List = roBean.getMethodList();
	
					String method_contents = "";
					// Comments and methods are paired by index, and the loop length comes from the
					// comment list, so the method list must hold at least as many entries or
					// get(j) throws.
					for (int j = 0; j < comment_list.size(); j++) {
						String[] comment_array = (String[]) comment_list.get(j);
						Method method = (Method) method_List.get(j);
						String temp_method_content = VelocityUtil.createMethodContent(kind + "\\" + vm_file_name, comment_array,
								method, roBean);
						// Renders that are null, empty or only a CRLF are skipped, so methods a
						// template produces nothing for leave no blank lines.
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
		// The main template is chosen by kind, e.g. Util.vm, and its output is written into dir as
		// fileName.
		VelocityUtil.createFile("", kind + ".vm", dir, fileName, context);
	}
		
	/**
	 * 
	 * @param roList
	 * @param vmType
	 * @param dir
	 * @param fileName
	 */
	public static void MakeROENVFile(List roList, String vmType, String dir, String fileName) {
		VelocityContext context = new VelocityContext();
		File targetFile = new File(VelocityUtil.getVMFilePath() + System.getProperty("file.separator") + "ALL_ENV" + System.getProperty("file.separator") + vmType);
		if (targetFile.exists()) {
			if (targetFile.isDirectory()) {
				File files[] = targetFile.listFiles();
				for (int i = 0; i < files.length; i++) {
					File fi = files[i];
					String vm_file_name = fi.getName();
					String key = vm_file_name.substring(0, vm_file_name.length() - 3);
					String method_contents = "";
					for (int j = 0; j < roList.size(); j++) {
						ROFileBean roBean = (ROFileBean) roList.get(j);
						// Each bean goes through the same fragment template, and the results are
						// joined in list order, which follows whatever order File.listFiles
						// returned rather than a sorted one.
						String temp_method_content = VelocityUtil.createROENVContent("ALL_ENV\\" + vmType + "\\" + vm_file_name, roBean);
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
		// The main template sits beside the fragment directory, e.g. ALL_ENV\spring-ro.vm for the
		// folder ALL_ENV\spring-ro.
		VelocityUtil.createFile("", "ALL_ENV\\" + vmType + ".vm", dir, fileName, context);
	}
	
	/**
	 * 解析 XXXXROImpl 文件
	 * @param filePath
	 * @param subSystem
	 */
	private static List parseROFiles(String filePath, String subSystem) {
		// Scans only the given folder and, one level deeper, subfolders whose names start with ro;
		// deeper folders and other subfolders are ignored.
		List fileParserList = new ArrayList();
		File rootDir = new File(filePath);
		if (rootDir.exists() && rootDir.isDirectory()) {		
			File files[] = rootDir.listFiles();
			for (int i = 0; i < files.length; i++) {
				File fi = files[i];
				if (fi.isDirectory()) {
					if (fi.getName().startsWith("ro")) {
						File subfiles[] = fi.listFiles();
						for (int j = 0; j < subfiles.length; j++) {
							File sfi = subfiles[j];
							if (sfi.getName().endsWith("Impl.java")) {
								ROFileBean fb = new ROFileBean();
								fb.setFileName(sfi.getName());
								// The package follows the subfolder, e.g. subsystem fin and folder
								// rocash give com.yh.fin.ro.rocash.
								fb.setFilePackage("com.yh." + subSystem + ".ro." + fi.getName());
								fb.setSubfolder(fi.getName());
								fb.setSubSystem(subSystem);
								
								// An IOException is printed and the bean is still added, holding
								// whatever lists were set before the failing parse.
								try {
									fb.setMethodList(JavaUtil.parseMethods(sfi, "UTF-8"));
									fb.setMethodCommentList(JavaUtil.parseMethodComments(sfi, "UTF-8"));
									fb.setClassComment(JavaUtil.parseClassComment(sfi, "UTF-8"));
								} catch (IOException e) {
									e.printStackTrace();
								}								
								fileParserList.add(fb);
							}
						}						
					}
				} else {
					if (fi.getName().endsWith("Impl.java")) {
						ROFileBean fb = new ROFileBean();
						fb.setFileName(fi.getName());
						fb.setFilePackage("com.yh." + subSystem + ".ro");
						fb.setSubSystem(subSystem);
						try {
							fb.setMethodList(JavaUtil.parseMethods(fi, "UTF-8"));
							fb.setMethodCommentList(JavaUtil.parseMethodComments(fi, "UTF-8"));
							fb.setClassComment(JavaUtil.parseClassComment(fi, "UTF-8"));
						} catch (IOException e) {
							e.printStackTrace();
						}
						fileParserList.add(fb);
					}
				}
			}
			return fileParserList;
		} else {
			// A missing path or a plain file gives an empty list, so main writes only the combined
			// file.
			System.out.println("so file is not exists");
			return fileParserList;
		}		
	}
}
