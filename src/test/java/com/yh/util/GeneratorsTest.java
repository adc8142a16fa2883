/*
 * Runs each code generator's main on fixture sources and checks snippets of the files it writes
 * under the Velocity engine's output.path. Before every test, generated service and impl folders
 * and XML files are removed, so assertions only see the current run's output. Expected snippets
 * mix \n and \r\n to match the generators' exact line ends.
 */
package com.yh.util;

import static org.junit.Assert.assertTrue;

import com.yh.velocity.VelocityUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

public class GeneratorsTest {
	/**
	 * Read once per test instance from the engine's "output.path" property; every read and every
	 * cleanup resolves against it.
	 */
	private final String outputPath = (String) VelocityUtil.initVelocityEngine().getProperty("output.path");

	/**
	 * Deletes the children before the folder itself, since File.delete removes a directory only
	 * when it is empty.
	 */
	private static void delete(File f) {
		File[] files = f.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			delete(files[i]);
		}
		f.delete();
	}

	@Before
	public void removeEarlierOutput() {
		File[] files = new File(outputPath).listFiles();
		for (int i = 0; i < files.length; i++) {
			String name = files[i].getName();
			if (name.startsWith("service") || name.startsWith("impl") || name.endsWith(".xml")) {
				delete(files[i]);
			}
		}
	}

	/**
	 * dir may itself hold backslash-separated levels; only the joints added here use the platform
	 * separator.
	 */
	private String read(String dir, String name) throws Exception {
		String sep = System.getProperty("file.separator");
		File f = new File(outputPath + sep + dir + sep + name);
		return new String(Files.readAllBytes(f.toPath()), "UTF-8");
	}

	@Test
	public void tableSourcesAndEnvironmentFiles() throws Exception {
		// Both schema tables are generated. The spring and sqlMapConfig files list the ab table
		// under com.yh.ab and the history table under its own cd subsystem, whose map name has no
		// _base suffix.
		MakeTableSourceUtil.main(new String[] { "ab", "src/test/resources/table-schema.xml" });
		String eo = read("service\\com\\yh\\ab\\eo", "EOABUserInfo.java");
		String[] fields = { "Integer user_id", "Long comp_id", "String user_name", "BigDecimal balance", "Date upd_date" };
		for (int i = 0; i < fields.length; i++) {
			assertTrue(fields[i], eo.contains("private " + fields[i] + ";"));
		}
		String sqlmap = read("service\\com\\yh\\ab\\dao", "sqlmap_ab_user_info_base.xml");
		// The select ends with one condition per key column, joined by " and " plus CRLF.
		assertTrue(sqlmap.contains("where\n\t\t\tuser_id = #user_id# and \r\n\t\t\tcomp_id = #comp_id# \n\t</select>"));
		String spring = read("", "spring-dao-ab.xml");
		assertTrue(spring.contains("class=\"com.yh.ab.dao.DAOABUserInfoImpl\""));
		assertTrue(spring.contains("class=\"com.yh.cd.dao.DAOABUserHisImpl\""));
		String config = read("", "sqlMapConfig-ab.xml");
		assertTrue(config.contains("com/yh/ab/dao/sqlmap_ab_user_info_base.xml"));
		assertTrue(config.contains("com/yh/cd/dao/sqlmap_ab_user_his.xml"));
	}

	@Test
	public void roInterfacesUtilsAndSpringFile() throws Exception {
		// The RO folder contains a roorder subfolder, whose classes come out in a matching
		// subpackage and folder. Each Impl gets a bean whose id is the interface name.
		MakeROInterAndUtil.main(new String[] { "ab", "src/test/resources/ro" });
		String inter = read("service\\com\\yh\\ab\\ro", "UserRO.java");
		// The interface keeps the Impl's javadoc lines with their CRLF ends and the full signature
		// including throws. The Util forwards through bean and drops return for void methods.
		assertTrue(inter.contains("public interface UserRO {\n    /**\r\n     * 查询用户\r\n"));
		assertTrue(inter.contains("     */\n    public void saveUser(Map<String, Object> user, int[] ids, int count) throws Exception;"));
		assertTrue(read("service\\com\\yh\\ab\\ro", "UserROUtil.java")
				.contains("public static String findUser(String userId) {\n\t\treturn bean.findUser(userId);"));
		assertTrue(read("service\\com\\yh\\ab\\ro\\roorder", "OrderRO.java").contains("public void cancelOrder(long orderId);"));
		assertTrue(read("service\\com\\yh\\ab\\ro\\roorder", "OrderROUtil.java").contains("\t\tbean.cancelOrder(orderId);"));
		String spring = read("", "spring-ro-ab.xml");
		assertTrue(spring.contains("<bean id=\"UserRO\" class=\"com.yh.ab.ro.UserROImpl\"/>"));
		assertTrue(spring.contains("<bean id=\"OrderRO\" class=\"com.yh.ab.ro.roorder.OrderROImpl\"/>"));
	}

	@Test
	public void daoInterfacesAndUtils() throws Exception {
		MakeDAOInterAndUtil.main(new String[] { "ab", "src/test/resources/dao" });
		assertTrue(read("service\\com\\yh\\ab\\dao", "UserDAO.java").contains("     * 按名称统计\r\n     */\n    public int countByName(String name);"));
		assertTrue(read("service\\com\\yh\\ab\\dao", "UserDAOUtil.java").contains("\t\treturn bean.countByName(name);"));
		assertTrue(read("service\\com\\yh\\ab\\dao\\daoorder", "OrderDAO.java").contains("package com.yh.ab.dao.daoorder;"));
		assertTrue(read("service\\com\\yh\\ab\\dao\\daoorder", "OrderDAOUtil.java").contains("\t\tbean.deleteOrder(orderId);"));
	}

	@Test
	public void actionInterfacesAndUtils() throws Exception {
		// Action classes produce Ac interfaces and Utils, all written under the clbus ab dao
		// folder.
		SourceUtil.main(new String[] { "ab", "src/test/resources/action" });
		String dir = "service\\com\\clbus\\ab\\dao";
		assertTrue(read(dir, "UserAc.java").contains("public String save();"));
		assertTrue(read(dir, "UserAcUtil.java").contains("\t\treturn bean.save();"));
		assertTrue(read(dir, "OrderAc.java").contains("public String list(String orderNo);"));
		assertTrue(read(dir, "OrderAcUtil.java").contains("\t\treturn bean.list(orderNo);"));
	}

	@Test
	public void missingFolderIsReported() {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Output is captured so the message can be found; the finally block restores System.out
		// even if main throws.
		System.setOut(new PrintStream(buf));
		try {
			MakeDAOInterAndUtil.main(new String[] { "ab", "src/test/resources/no_such_dir" });
		} finally {
			System.setOut(out);
		}
		assertTrue(buf.toString().contains("dao file is not exists"));
	}
}
