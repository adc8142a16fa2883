/*
 * Tests StringUtil's key-condition builders and column checks against the two tables parsed from
 * the schema fixture, plus its string cut and case helpers. JUnit builds a new instance for each
 * test, so the schema is parsed once per test.
 */
package com.yh.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ant.xmlparse.Table;
import com.yh.xml.TableSchemaParser;

import java.util.List;

import org.junit.Test;

public class StringUtilTest {
	private final List tables;

	public StringUtilTest() throws Exception {
		tables = TableSchemaParser.parseTables("src/test/resources/table-schema.xml");
	}

	@Test
	public void joinConditionTakesOnlyKeysOfTheFirstTableFoundInTheSecond() {
		// Only user_id is a key in both tables, so comp_id from the first table is left out; the
		// last argument prefixes the text.
		assertEquals(" a.user_id = b.user_id ",
				StringUtil.getEqualsPKColumns(tables, "ab_user_info", "ab_user_his", "a", "b", " "));
	}

	@Test
	public void searchConditionNamesEveryKeyWithOrWithoutAlias() {
		assertEquals("  a.user_id = #user_id# and \r\n  a.comp_id = #comp_id# ",
				StringUtil.getPKColumns4Search(tables, "ab_user_info", "a", "  "));
		// A null or empty alias drops the "a." prefix, and an unknown table still gives the
		// user_id condition.
		assertEquals("user_id = #user_id# ", StringUtil.getPKColumns4Search(tables, "ab_user_his", null, ""));
		assertEquals("user_id = #user_id# ", StringUtil.getPKColumns4Search(tables, "no_such", "", ""));
	}

	@Test
	public void companyAndVesselColumnsAreFoundByExactName() {
		Table info = (Table) tables.get(0);
		Table his = (Table) tables.get(1);
		assertTrue(StringUtil.hasCompanyIdColumn(info));
		assertFalse(StringUtil.hasCompanyIdColumn(his));
		assertTrue(StringUtil.hasVesselIdColumn(his));
		assertFalse(StringUtil.hasVesselIdColumn(info));
	}

	@Test
	public void cutsAndCases() {
		assertEquals("abc", StringUtil.cutFromEnd("abcde", 2));
		// A string no longer than the cut comes back unchanged.
		assertEquals("a", StringUtil.cutFromEnd("a", 2));
		assertNull(StringUtil.cutFromEnd(null, 2));
		assertEquals("UserInfo", StringUtil.upperFirstWord("userInfo"));
		assertEquals("userInfo", StringUtil.lowerFirstWord("UserInfo"));
	}
}
