/*
 * Generates an interface and a util class for each file ending in Action.java in one folder, using
 * Velocity templates. main calls parseActionFiles to turn each file into an ROFileBean with its
 * parsed methods, method comments and class comment. MakeROInterfaceAndUtil then renders the
 * InterfaceDAO and UtilDAO templates for each bean. Rendering follows one scheme: each template in
 * a kind's directory renders a fragment per method, the fragments are joined under that template's
 * name, and the kind's main template receives them. MakeROENVFile and parseDAOFiles apply the same
 * schemes to a combined file and to Impl.java files under dao folders.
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

public class SourceUtil {
	
	/**
	 * Arguments are the subsystem name and then the folder holding the Action sources; with fewer
	 * than two it only prints a usage line.
	 */
	public static void main(String[] args) {
		if (args == null || args.length < 2) {
			System.out.println("请输入参数：子系统名称  RO文件路径");
		} else {
			System.out.println("子系统名称:" + args[0]);
			System.out.println("DAO文件路径:" + args[1]);
			List roList = parseActionFiles(args[1], args[0]);
			for (int i = 0; i < roList.size(); i++) {
				ROFileBean roBean = (ROFileBean) roList.get(i);
				// Beans with a subfolder write under it, e.g. subsystem fin and subfolder daocash
				// give service\com\clbus\fin\dao\daocash; parseActionFiles itself never sets a
				// subfolder.
				if (roBean.getSubfolder() != null && !"".equals(roBean.getSubfolder())) {
					MakeROInterfaceAndUtil(roBean, "InterfaceDAO", 
							"service\\com\\clbus\\" + roBean.getSubSystem() + "\\dao\\" + roBean.getSubfolder(), 
							roBean.getName() + ".java");
					MakeROInterfaceAndUtil(roBean, "UtilDAO", 
							"service\\com\\clbus\\" + roBean.getSubSystem() + "\\dao\\" + roBean.getSubfolder(), 
							roBean.getName() + "Util.java");
				} else {
					MakeROInterfaceAndUtil(roBean, "InterfaceDAO", 
							"service\\com\\clbus\\" + roBean.getSubSystem() + "\\dao", 
							roBean.getName() + ".java");
					MakeROInterfaceAndUtil(roBean, "UtilDAO", 
							"service\\com\\clbus\\" + roBean.getSubSystem() + "\\dao", 
							roBean.getName() + "Util.java");
				}
			}
		}
	}
	
	/**
	 * create Interface And Util java file
	 * 
	 * @param roBean ROFileBean
	 * @param kind template kind, e.g. InterfaceDAO or UtilDAO
	 * @param dir
	 * @param fileName
	 */
	private static void MakeROInterfaceAndUtil(ROFileBean roBean, 
			String kind, String dir, String fileName) {

		// The bean is visible to templates as ro; each fragment template adds one string variable.
		VelocityContext context = new VelocityContext();
		// put ro object to vm
		context.put("ro", roBean);
		// Fragment templates come from the directory named by kind, e.g. InterfaceDAO; when it is
		// missing, only the main template renders.
		File targetFile = new File(VelocityUtil.getVMFilePath() + System.getProperty("file.separator") + kind);
		if (targetFile.exists()) {
			if (targetFile.isDirectory()) { 
				File files[] = targetFile.listFiles();
				for (int i = 0; i < files.length; i++) {
					File fi = files[i];
					String vm_file_name = fi.getName();
					// Strips the .vm suffix to form the context key, e.g. util.vm becomes util.
					String key = vm_file_name.substring(0, vm_file_name.length() - 3);
	
					List comment_list = roBean.getMethodCommentList();
					List method_List = roBean.getMethodList();
	
					String method_contents = "";
					// Walks method comments and methods in step by index, so both lists must line
					// up and the method list cannot be shorter than the comment list.
					for (int j = 0; j < comment_list.size(); j++) {
						String[] comment_array = (String[]) comment_list.get(j);
						Method method = (Method) method_List.get(j);
						String temp_method_content = VelocityUtil.createMethodContent(kind + "\\" + vm_file_name, comment_array,
								method, roBean);
						// Null, empty and CRLF-only results are skipped and add nothing to the
						// joined string.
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
		// The main template is picked by kind, e.g. UtilDAO.vm, and its output is written to dir
		// as fileName.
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
		// Reads fragment templates from ALL_ENV\<vmType>, renders each one once per bean, and
		// joins the results in list order under the template's name before ALL_ENV\<vmType>.vm is
		// rendered.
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
		VelocityUtil.createFile("", "ALL_ENV\\" + vmType + ".vm", dir, fileName, context);
	}
	
	/**
	 * 
	 * @param filePath
	 * @param subSystem
	 * @return
	 */
	private static List parseDAOFiles(String filePath, String subSystem) {
		// Picks up top-level files ending in Impl.java, plus those inside subfolders whose names
		// start with dao; nothing deeper is scanned.
		List fileParserList = new ArrayList();
		File rootDir = new File(filePath);
		if (rootDir.exists() && rootDir.isDirectory()) {		
			File files[] = rootDir.listFiles();
			for (int i = 0; i < files.length; i++) {
				File fi = files[i];
				if (fi.isDirectory()) {
					if (fi.getName().startsWith("dao")) {
						File subfiles[] = fi.listFiles();
						for (int j = 0; j < subfiles.length; j++) {
							File sfi = subfiles[j];
							if (sfi.getName().endsWith("Impl.java")) {
								ROFileBean fb = new ROFileBean();
								fb.setFileName(sfi.getName());
								// For example, subsystem fin and folder daocash give
								// com.clbus.fin.dao.daocash; top-level files get com.clbus.fin.dao
								// and no subfolder.
								fb.setFilePackage("com.clbus." + subSystem + ".dao." + fi.getName());
								fb.setSubfolder(fi.getName());
								fb.setSubSystem(subSystem);
								
								// A failed parse is printed and the bean is still added, with the
								// lists set before the failure.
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
						fb.setFilePackage("com.clbus." + subSystem + ".dao");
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
			System.out.println("dao file is not exists");
			return fileParserList;
		}		
	}
	
	/**
	 * 
	 * @param filePath
	 * @param subSystem
	 * @return
	 */
	private static List parseActionFiles(String filePath, String subSystem) {
		// Only the top level is scanned; files are chosen by the Action.java suffix, and each gets
		// the package com.clbus.<subsystem>.action.
		List fileParserList = new ArrayList();
		File rootDir = new File(filePath);
		if (rootDir.exists() && rootDir.isDirectory()) {		
			File files[] = rootDir.listFiles();
			for (int i = 0; i < files.length; i++) {
				File fi = files[i];
				if (fi.getName().endsWith("Action.java")) {
					ROFileBean fb = new ROFileBean();
					fb.setFileName(fi.getName());
					fb.setFilePackage("com.clbus." + subSystem + ".action");
					fb.setSubSystem(subSystem);
					try {
						fb.setMethodList(JavaUtil.parseMethods(fi, "UTF-8"));
						fb.setMethodCommentList(JavaUtil.parseMethodComments(fi, "UTF-8"));
						fb.setClassComment(JavaUtil.parseClassComment(fi, "UTF-8"));
						// parseJMSSend runs last in the same try, so an IOException from any
						// earlier parse skips it; its return value is not kept.
						JavaUtil.parseJMSSend(fi, "UTF-8");
					} catch (IOException e) {
						e.printStackTrace();
					}
					fileParserList.add(fb);
				}
			}
			return fileParserList;
		} else {
			// A missing path yields an empty list, and main then writes nothing.
			System.out.println("dao file is not exists");
			return fileParserList;
		}		
	}
}
