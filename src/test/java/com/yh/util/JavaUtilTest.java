/*
 * Checks JavaUtil's parsing of source text on fixture classes. It covers method signatures turned
 * into Method and Parameter objects, javadoc and declaration pairs, the text above a class,
 * modifier flags, constructors and JMS send calls. Results come back as raw Lists in file order.
 */
package com.yh.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ant.xmlparse.Method;
import com.ant.xmlparse.Parameter;

import java.io.File;
import java.util.List;

import org.junit.Test;

public class JavaUtilTest {
	private final File ro = new File("src/test/resources/ro/UserROImpl.java");

	@Test
	public void parsesMethodsWithSplitDeclarationGenericArrayAndThrows() throws Exception {
		// The saveUser declaration spans two lines and its Map<String, Object> parameter has a
		// comma inside angle brackets. Three parameters still result, so the split respects
		// generics and joined lines.
		List methods = JavaUtil.parseMethods(ro, "UTF-8");
		assertEquals(2, methods.size());
		Method find = (Method) methods.get(0);
		assertEquals("findUser", find.getName());
		assertEquals("String", find.getType());
		// Without a throws clause getThrowsType gives null, not an empty array.
		assertNull(find.getThrowsType());
		assertEquals("userId", ((Parameter) find.getParamList().get(0)).getName());

		Method save = (Method) methods.get(1);
		assertEquals("saveUser", save.getName());
		assertEquals("void", save.getType());
		assertArrayEquals(new String[] { "Exception" }, save.getThrowsType());
		List params = save.getParamList();
		assertEquals(3, params.size());
		assertEquals("user", ((Parameter) params.get(0)).getName());
		assertEquals("ids", ((Parameter) params.get(1)).getName());
		assertEquals("count", ((Parameter) params.get(2)).getName());
	}

	@Test
	public void pairsEachDeclarationWithTheCommentAboveIt() throws Exception {
		// Each entry is {javadoc, declaration}. Javadoc lines are joined with CRLF, and the
		// declaration is joined onto one line without its opening brace.
		List comments = JavaUtil.parseMethodComments(ro, "UTF-8");
		assertEquals(2, comments.size());
		assertArrayEquals(new String[] {
				"    /**\r\n     * 查询用户\r\n     * @param userId 用户ID\r\n     */",
				"    public String findUser(String userId)" }, (String[]) comments.get(0));
		assertArrayEquals(new String[] { "    /**\r\n     * 保存用户\r\n     */",
				"    public void saveUser(Map<String, Object> user, int[] ids, int count) throws Exception" },
				(String[]) comments.get(1));
	}

	@Test
	public void fieldsAreSkippedAndAMethodWithoutJavadocGetsNoComment() throws Exception {
		File order = new File("src/test/resources/ro/roorder/OrderROImpl.java");
		List methods = JavaUtil.parseMethods(order, "UTF-8");
		// The KIND constant is skipped, so only the three methods count.
		assertEquals(3, methods.size());
		assertEquals("cancelOrder", ((Method) methods.get(0)).getName());
		List comments = JavaUtil.parseMethodComments(order, "UTF-8");
		assertArrayEquals(new String[] { "    /**\r\n     * 取消订单\r\n     */", "    public void cancelOrder(long orderId)" },
				(String[]) comments.get(0));
		// A method without javadoc pairs with an empty string, and a single-line javadoc is kept
		// whole.
		assertArrayEquals(new String[] { "", "    public int countOrders()" }, (String[]) comments.get(1));
		assertEquals("    /** 查询订单 */", ((String[]) comments.get(2))[0]);
	}

	@Test
	public void classCommentKeepsAllAboveTheClassButLineComments() throws Exception {
		// Package, imports and blank lines are all kept and joined with CRLF; only the // line is
		// dropped.
		assertEquals("package com.yh.ab.ro;\r\n\r\nimport java.util.Map;\r\n\r\n/**\r\n * 用户RO\r\n */",
				JavaUtil.parseClassComment(ro, "UTF-8"));
	}

	@Test
	public void staticFlagOnlyForTheStaticModifier() {
		assertTrue(JavaUtil.parseMethodByString("public static String f()").isStaticFlg());
		Method finalStatic = JavaUtil.parseMethodByString("public final static String f()");
		assertTrue(finalStatic.isStaticFlg() && finalStatic.isFinalFlg());
		// The flag comes from the static modifier word, so a name that merely contains it does not
		// set it.
		assertFalse(JavaUtil.parseMethodByString("public String staticName()").isStaticFlg());
	}

	@Test
	public void constructorGivesItsName() {
		// With no return type, the constructor's own name becomes the method name, and a trailing
		// space is tolerated.
		assertEquals("UserROImpl", JavaUtil.parseMethodByString("public UserROImpl(String name) ").getName());
	}

	@Test
	public void eachJmsSendGivesItsPairOnceInFileOrder() throws Exception {
		List sends = JavaUtil.parseJMSSend(new File("src/test/resources/action/UserAction.java"), "UTF-8");
		// The commented-out send is ignored, and the call split over three lines still yields its
		// target and method.
		assertEquals(2, sends.size());
		assertArrayEquals(new String[] { "UserSO", "saveUser" }, (String[]) sends.get(0));
		assertArrayEquals(new String[] { "OrderSO", "addOrder" }, (String[]) sends.get(1));
	}
}
