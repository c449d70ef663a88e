/*
 * Sets up Logs from an in-memory log4j configuration: a file appender with a "level message"
 * layout, plus the MRELogMail keys for mail. It checks which levels reach the file, and that an
 * error marked for mail goes out once to each listed destination through a local GreenMail SMTP
 * server.
 */
package logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.mail.internet.MimeMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

public class LogsTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private File inicializar(String habilitado) throws Exception {
		File arquivo = new File(pasta.getRoot(), "log.txt");
		// The "%p %m%n" pattern makes each line "LEVEL message", so the asserts can match exact
		// text; the INFO threshold drops debug messages.
		String configuracao = "log4j.rootLogger=INFO, arquivo\n"
				+ "log4j.appender.arquivo=org.apache.log4j.FileAppender\n"
				+ "log4j.appender.arquivo.File=" + arquivo.getAbsolutePath() + "\n"
				+ "log4j.appender.arquivo.layout=org.apache.log4j.PatternLayout\n"
				+ "log4j.appender.arquivo.layout.ConversionPattern=%p %m%n\n"
				+ "MRELogMail.habilitado=" + habilitado + "\n"
				+ "MRELogMail.smtp=127.0.0.1\n"
				+ "MRELogMail.login=log\n"
				+ "MRELogMail.senha=segredo\n"
				+ "MRELogMail.emailOrigem=log@teste.local\n"
				+ "MRELogMail.emailsDestino=a@teste.local; b@teste.local\n";
		Logs.inicializar(new ByteArrayInputStream(configuracao.getBytes(StandardCharsets.ISO_8859_1)));
		return arquivo;
	}

	@Test
	public void mensagensChegamAoAppenderComSeuNivel() throws Exception {
		File arquivo = inicializar("false");

		Logs.addInfo("texto de info");
		Logs.addDebug("abaixo do nivel");
		Logs.addError("texto de erro", new IllegalStateException("causa"));

		String log = new String(Files.readAllBytes(arquivo.toPath()), StandardCharsets.ISO_8859_1);
		// The debug message is absent, and the error is followed by the exception's own line and
		// then its stack trace.
		assertTrue(log.startsWith("INFO texto de info\nERROR texto de erro\njava.lang.IllegalStateException: causa\n"));
		assertTrue(log.contains("at logs.LogsTest.mensagensChegamAoAppenderComSeuNivel"));
	}

	@Test
	public void erroComSinalVaiPorEmailACadaDestino() throws Exception {
		// The SMTP server listens on loopback port 25, matching the smtp key, and its user matches
		// the configured login so authentication succeeds.
		GreenMail servidor = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		servidor.setUser("log@teste.local", "log", "segredo");
		servidor.start();
		try {
			// Mail is disabled in the configuration, yet the four-argument addError with true
			// still sends, while the plain addError sends nothing.
			inicializar("false");
			Logs.addError("sem sinal", new IllegalStateException("nada"));
			Logs.addError("texto", new IllegalStateException("causa"), "assunto", true);

			// Waits for two messages, then pauses 500 ms so that any extra message from the first
			// error would be counted before the total is checked.
			assertTrue(servidor.waitForIncomingEmail(10000, 2));
			Thread.sleep(500);
			MimeMessage[] mensagens = servidor.getReceivedMessages();
			assertEquals(2, mensagens.length);
			// The destination list is split on "; " and each address receives exactly one copy.
			for (String destino : new String[] { "a@teste.local", "b@teste.local" }) {
				GreenMailUser usuario = servidor.getManagers().getUserManager().getUserByEmail(destino);
				assertEquals(1, servidor.getManagers().getImapHostManager().getInbox(usuario).getMessageCount());
			}
			for (MimeMessage mensagem : mensagens) {
				assertEquals("assunto", mensagem.getSubject());
				String corpo = GreenMailUtil.getBody(mensagem);
				// The mail body carries the level in brackets, the message and the exception.
				assertTrue(corpo.contains("[ERROR] - texto"));
				assertTrue(corpo.contains("java.lang.IllegalStateException: causa"));
			}
		} finally {
			servidor.stop();
		}
	}
}
