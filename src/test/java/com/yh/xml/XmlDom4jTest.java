/*
 * Runs XmlDom4j.main, which writes catalog.xml into a fixed folder, and checks that its declared
 * GBK encoding matches the bytes written.
 */
package com.yh.xml;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

public class XmlDom4jTest {
	private final File dir = new File("C:/test/java/xml");

	@After
	public void removeOutput() {
		new File(dir, "catalog.xml").delete();
		// Climbs to the root deleting each folder; File.delete fails on non-empty folders, so only
		// those left empty are removed.
		for (File f = dir; f != null; f = f.getParentFile()) {
			f.delete();
		}
	}

	@Test
	public void headerAndBytesAgree() throws Exception {
		dir.mkdirs();
		XmlDom4j.main(new String[0]);
		String xml = new String(Files.readAllBytes(new File(dir, "catalog.xml").toPath()), "GBK");
		assertTrue(xml.startsWith("<?xml version=\"1.0\" encoding=\"GBK\"?>"));
		assertTrue(xml.contains("<name>·?</name>"));
	}
}
