package backend;

import com.evdelor.email.EmailUtil;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.jupiter.api.Assertions.*;

class EmailUtilTest {

	static GreenMail smtp;

	static final String[] RECEIVERS = { "first@mail.example", "second@mail.example" };

	@BeforeAll
	static void start() {
		System.setProperty("catalina.home", TomcatLayout.pubconfig().getParent());
		smtp = new GreenMail(new ServerSetup(25, "127.0.0.1", "smtp"));
		smtp.setUser("sender@localhost", "sender@localhost", "secret");
		smtp.start();
	}

	@AfterAll
	static void stop() {
		smtp.stop();
	}

	@BeforeEach
	void clear() throws Exception {
		// Mailboxes are emptied before each test, so delivered() sees only that test's mail.
		smtp.purgeEmailFromAllMailboxes();
	}

	/**
	 * Checks the same headers on every delivered copy and returns all copies. Each copy must list
	 * both receivers.
	 */
	private static MimeMessage[] delivered() throws Exception {
		MimeMessage[] messages = smtp.getReceivedMessages();
		// GreenMail keeps one copy per recipient, so two receivers give two messages.
		assertEquals(RECEIVERS.length, messages.length);
		for (MimeMessage m : messages) {
			InternetAddress from = (InternetAddress) m.getFrom()[0];
			assertEquals("sender@localhost", from.getAddress());
			assertEquals("后台邮件", from.getPersonal());
			assertEquals("邮件测试", m.getSubject());
			assertEquals(RECEIVERS.length, m.getAllRecipients().length);
		}
		return messages;
	}

	private static String text(InputStream in) throws Exception {
		return new String(in.readAllBytes(), StandardCharsets.UTF_8);
	}

	@Test
	void normalMailReachesEveryReceiver() throws Exception {
		EmailUtil.doSendNormalMail("多人接收邮件测试", RECEIVERS);
		// The plain body, read as UTF-8, must equal the sent text exactly.
		assertEquals("多人接收邮件测试", text(delivered()[0].getInputStream()));
	}

	@Test
	void attachmentMailCarriesEachFile(@TempDir File dir) throws Exception {
		File a = new File(dir, "a.txt");
		File b = new File(dir, "b.txt");
		Files.write(a.toPath(), "第一个".getBytes(StandardCharsets.UTF_8));
		Files.write(b.toPath(), "second".getBytes(StandardCharsets.UTF_8));
		new EmailUtil().doSendAttachmentMail("附件邮件", new String[] { a.getPath(), b.getPath() }, RECEIVERS);
		// parsed from the raw stream: javax.mail's content handlers do not serve jakarta.mail
		MimeMultipart parts = new MimeMultipart(delivered()[1].getDataHandler().getDataSource());
		// Three parts: the text first, then one part per file in the order given. Each file part
		// keeps its file name and its exact bytes.
		assertEquals(3, parts.getCount());
		assertEquals("附件邮件", text(parts.getBodyPart(0).getInputStream()));
		assertEquals("a.txt", parts.getBodyPart(1).getFileName());
		assertEquals("第一个", text(parts.getBodyPart(1).getInputStream()));
		assertEquals("b.txt", parts.getBodyPart(2).getFileName());
		assertEquals("second", text(parts.getBodyPart(2).getInputStream()));
	}
}
