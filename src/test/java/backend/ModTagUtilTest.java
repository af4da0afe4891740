/*
 * Tests ModTagUtil.getTagMap. It finds the tags in a Word template, looks each one up in
 * modtag.xml, and returns its value from the matching cr_pactmanage row, keyed by the tag text.
 * Further tests cover a Tomcat root with a space, a template tag absent from modtag.xml, a tag
 * with an empty field name, and XStream round trips of TagBean lists. Two contract rows exist, so
 * the lookup must select by contract number.
 */
package backend;

import com.raldavia.bean.TagBean;
import com.raldavia.util.ModTagUtil;
import org.apache.poi.hwpf.HWPFDocument;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class ModTagUtilTest {

	@BeforeAll
	static void data() throws Exception {
		// Clearing the table first leaves exactly these two contract rows.
		TomcatLayout.database("DELETE FROM cr_pactmanage",
				"INSERT INTO cr_pactmanage VALUES ('p000001', '张三', '100000.00', '2026-01-01', '2026-12-31', '李四')",
				"INSERT INTO cr_pactmanage VALUES ('p000002', '王五', '5.00', '2025-01-01', '2025-06-30', '赵六')");
	}

	private static String template(String name) throws Exception {
		// Going through the URI turns a resource URL with spaces or non-ASCII characters into a
		// usable file path.
		return new File(ModTagUtilTest.class.getResource("/" + name).toURI()).getPath();
	}

	@Test
	void tagsAreFilledFromTheContract() throws Exception {
		// Contract p000001 gives five entries, keyed by tag text with the dollar signs, and all
		// values come from that one row.
		Map<String, String> map = new ModTagUtil().getTagMap("1", "p000001", template("contract.doc"));
		assertEquals(5, map.size());
		assertEquals("张三", map.get("$1cusname$"));
		assertEquals("100000.00", map.get("$1pactamt$"));
		assertEquals("2026-01-01", map.get("$2begindate$"));
		assertEquals("2026-12-31", map.get("$2enddate$"));
		assertEquals("李四", map.get("$2guarname$"));
	}

	@Test
	void modtagIsFoundUnderATomcatRootWithASpace(@TempDir File dir) throws Exception {
		File root = new File(dir, "tomcat home");
		// The class is loaded from a webapps layout under a root whose name contains a space. That
		// checks that the root found from the class location is decoded.
		Class<?> util = TomcatLayout.loadAt(new File(root, "webapps/backend/WEB-INF/classes"), ModTagUtil.class);
		new File(root, "pubconfig").mkdirs();
		// modtag.xml is copied under that root because the loaded class reads the pubconfig of its
		// own root.
		Files.copy(new File(TomcatLayout.pubconfig(), "modtag.xml").toPath(), new File(root, "pubconfig/modtag.xml").toPath());
		// Called through reflection because the class comes from another loader.
		Map<?, ?> map = (Map<?, ?>) util.getMethod("getTagMap", String.class, String.class, String.class)
				.invoke(util.getConstructor().newInstance(), "1", "p000001", template("contract.doc"));
		assertEquals("张三", map.get("$1cusname$"));
	}

	@Test
	void aTagMissingFromModtagGivesAnEmptyMap() throws Exception {
		// An unknown tag empties the whole result rather than only dropping that tag.
		assertTrue(new ModTagUtil().getTagMap("1", "p000001", template("unknown-tag.doc")).isEmpty());
	}

	@Test
	void aTagWithNoFieldNameGetsNoValueAndShiftsNoOther() throws Exception {
		File modtag = new File(TomcatLayout.pubconfig(), "modtag.xml");
		// The shipped bytes are kept so that finally can restore modtag.xml for the other tests.
		byte[] shipped = Files.readAllBytes(modtag.toPath());
		File doc = new File(modtag.getParentFile(), "note-contract.doc");
		try (FileInputStream in = new FileInputStream(template("contract.doc")); FileOutputStream out = new FileOutputStream(doc)) {
			HWPFDocument word = new HWPFDocument(in);
			// insertBefore puts the new text at the start of the document range.
			word.getRange().insertBefore("备注 $1note$ ");
			word.write(out);
		}
		try {
			// Replacing the opening <List> tag puts the new TagBean first in the list, with an
			// empty fileName.
			Files.write(modtag.toPath(), new String(shipped, StandardCharsets.UTF_8).replace("<List>",
					"<List><TagBean><tagName>$1note$</tagName><fileName></fileName><tableName>cr_pactmanage</tableName></TagBean>")
					.getBytes(StandardCharsets.UTF_8));
			Map<String, String> map = new ModTagUtil().getTagMap("1", "p000001", doc.getPath());
			// Still five entries: the note tag adds none, and each other value stays under its own
			// tag instead of moving by position.
			assertEquals(5, map.size());
			assertFalse(map.containsKey("$1note$"));
			assertEquals("张三", map.get("$1cusname$"));
			assertEquals("100000.00", map.get("$1pactamt$"));
			assertEquals("李四", map.get("$2guarname$"));
		} finally {
			Files.write(modtag.toPath(), shipped);
		}
	}

	@Test
	void tagBeansGoToXmlAndBack() throws Exception {
		String xml = new String(Files.readAllBytes(new File(TomcatLayout.pubconfig(), "modtag.xml").toPath()), StandardCharsets.UTF_8);
		// Only the raw List type is given; the aliases in the XML decide the element types.
		List<TagBean> tags = ModTagUtil.toObject(xml, List.class);
		assertEquals(5, tags.size());
		assertEquals("$1cusname$", tags.get(0).getTagName());
		assertEquals("cusname", tags.get(0).getFileName());
		assertEquals("cr_pactmanage", tags.get(0).getTableName());
		List<TagBean> again = ModTagUtil.toObject(ModTagUtil.toXML(tags), List.class);
		// The XML written from the read-back list equals the first XML, so a write followed by a
		// read loses nothing.
		assertEquals(ModTagUtil.toXML(tags), ModTagUtil.toXML(again));
		assertEquals("$2guarname$", again.get(4).getTagName());
	}
}
