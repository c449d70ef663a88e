/*
 * Serves three paths from the JDK HttpServer on loopback with a system-chosen port. One is 5000
 * seeded random bytes, one is a three-byte Latin-1 text and one is a 302 redirect to that text.
 * The Receptor records every EventoHTTP in arrival order, so the tests can check the sequence of
 * codes and values. A fresh server starts before each test and stops after it. Logging is set up
 * once for the class.
 */
package http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

import http.evento.EscutaHTTP;
import http.evento.EventoHTTP;
import logs.Logs;

public class HttpTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private HttpServer servidor;
	private String base;
	private byte[] arquivo = new byte[5000];

	/**
	 * EscutaHTTP is handed this object; the lists keep codes and values side by side, one entry
	 * per event.
	 */
	public static class Receptor {
		public List<Integer> codigos = new ArrayList<Integer>();
		public List<Long> valores = new ArrayList<Long>();

		public void escutaHTTP(EventoHTTP evento) {
			codigos.add(evento.getCodigo());
			valores.add(evento.getValor());
		}
	}

	@BeforeClass
	public static void iniciarLogs() {
		Logs.inicializar(null);
	}

	@Before
	public void iniciarServidor() throws Exception {
		new Random(3).nextBytes(arquivo);
		servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		servidor.createContext("/pasta/dados.bin", troca -> responder(troca, arquivo));
		// "olá" in ISO-8859-1 is 3 bytes, which is why the get events below carry 3.
		servidor.createContext("/texto", troca -> responder(troca, "olá".getBytes(StandardCharsets.ISO_8859_1)));
		servidor.createContext("/desvio", troca -> {
			troca.getResponseHeaders().add("Location", "/texto");
			// Length -1 sends no body; only the Location header points the client to /texto.
			troca.sendResponseHeaders(302, -1);
			troca.close();
		});
		servidor.start();
		base = "http://127.0.0.1:" + servidor.getAddress().getPort();
	}

	private static void responder(com.sun.net.httpserver.HttpExchange troca, byte[] corpo) throws java.io.IOException {
		// The body length is declared up front, and the download's first event is expected to
		// carry that size, 5000.
		troca.sendResponseHeaders(200, corpo.length);
		try (OutputStream saida = troca.getResponseBody()) {
			saida.write(corpo);
		}
	}

	@After
	public void pararServidor() {
		servidor.stop(0);
	}

	@Test
	public void downloadGravaOArquivoComEventos() throws Exception {
		Receptor receptor = new Receptor();
		// The file is saved under the last segment of the URL, "dados.bin", inside the given
		// directory.
		Http.download(base + "/pasta/dados.bin", pasta.getRoot().getPath(), new EscutaHTTP(receptor));

		assertArrayEquals(arquivo, Files.readAllBytes(new File(pasta.getRoot(), "dados.bin").toPath()));
		assertEquals(5050, (int) receptor.codigos.get(0));
		assertEquals(5000L, (long) receptor.valores.get(0));
		// The events go: one 5050 with the size, then 5051 with strictly growing running totals,
		// then a final 5052. The loop checks only the middle events.
		int ultimo = receptor.codigos.size() - 1;
		assertEquals(5052, (int) receptor.codigos.get(ultimo));
		long anterior = 0;
		for (int i = 1; i < ultimo; i++) {
			assertEquals(5051, (int) receptor.codigos.get(i));
			assertTrue(receptor.valores.get(i) > anterior);
			anterior = receptor.valores.get(i);
		}
		// The last running total must equal the whole file, 5000 bytes.
		assertEquals(5000L, anterior);
	}

	@Test
	public void getDevolveOTextoComEventos() throws Exception {
		Receptor receptor = new Receptor();
		assertEquals("olá", Http.get(base + "/texto", false, new EscutaHTTP(receptor)));

		assertEquals(6060, (int) receptor.codigos.get(0));
		assertEquals(3L, (long) receptor.valores.get(0));
		assertEquals(6061, (int) receptor.codigos.get(1));
		assertEquals(3L, (long) receptor.valores.get(1));
		assertEquals(6062, (int) receptor.codigos.get(receptor.codigos.size() - 1));
	}

	@Test
	public void getSemRedirecionamentoNaoMudaOsDownloads() throws Exception {
		// With false, get does not follow the 302 and returns the empty body, while download does
		// follow it and saves the text under the name "desvio" taken from the URL it was asked
		// for.
		assertEquals("", Http.get(base + "/desvio", false, null));
		Http.download(base + "/desvio", pasta.getRoot().getPath(), null);
		assertArrayEquals("olá".getBytes(StandardCharsets.ISO_8859_1), Files.readAllBytes(new File(pasta.getRoot(), "desvio").toPath()));
	}

	@Test
	public void getDeUrlInexistenteFalha() {
		// An unmapped path gets a 404 from the JDK server, and get must throw rather than return
		// its body.
		assertThrows(Exception.class, () -> Http.get(base + "/nada", false, null));
	}
}
