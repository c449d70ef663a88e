/*
 * Tests ArquivoUtil's file helpers against real files in a JUnit temporary folder: creating,
 * reading, copying, moving, deleting, listing, dates, name splitting and running scripts. Some
 * checks depend on the platform: descriptor counting reads Linux's /proc/self/fd, hidden files
 * rely on a leading dot, and the script test needs a shell.
 */
package utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import utils.data.Data;

public class ArquivoUtilTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	/**
	 * Builds a path inside this test's temporary folder.
	 */
	private String caminho(String nome) {
		return new File(pasta.getRoot(), nome).getPath();
	}

	/**
	 * Quantos descritores deste processo estão abertos sobre o arquivo (Linux, /proc/self/fd).
	 */
	private static int abertos(String caminho) throws Exception {
		int total = 0;
		for (File fd : new File("/proc/self/fd").listFiles()) {
			// Each entry in /proc/self/fd is a symbolic link to what that descriptor has open, so
			// following it and comparing paths counts the open handles on the file.
			if (Files.isSymbolicLink(fd.toPath()) && Files.readSymbolicLink(fd.toPath()).toString().equals(caminho)) {
				total++;
			}
		}
		return total;
	}

	@Test
	public void criaLeCopiaMoveEApaga() throws Exception {
		ArquivoUtil.criar("linha 1\nlinha 2\n", caminho("texto.txt"));
		assertTrue(ArquivoUtil.existe(caminho("texto.txt")));
		// The String overload joins the lines without their line breaks, while the File overload
		// below returns the content unchanged.
		assertEquals("linha 1linha 2", ArquivoUtil.getString(caminho("texto.txt")));
		assertEquals("linha 1\nlinha 2\n", ArquivoUtil.getString(new File(caminho("texto.txt"))));
		assertNull(ArquivoUtil.getString(caminho("falta.txt")));

		byte[] bytes = { 0, 1, 2, (byte) 200 };
		ArquivoUtil.criar(bytes, caminho("dados.bin"));
		assertArrayEquals(bytes, ArquivoUtil.getBytes(caminho("dados.bin")));
		// After the writes and reads above, no descriptor may remain open on either file.
		assertEquals(0, abertos(caminho("texto.txt")) + abertos(caminho("dados.bin")));
		assertEquals(4, ArquivoUtil.getSize(caminho("dados.bin")));
		// An empty byte array is rejected with an exception rather than creating an empty file.
		assertThrows(Exception.class, () -> ArquivoUtil.criar(new byte[0], caminho("vazio.bin")));

		ArquivoUtil.copiar(caminho("dados.bin"), caminho("copia.bin"));
		assertArrayEquals(bytes, ArquivoUtil.getBytes(caminho("copia.bin")));
		ArquivoUtil.mover(caminho("copia.bin"), caminho("movido.bin"));
		assertFalse(ArquivoUtil.existe(caminho("copia.bin")));
		assertArrayEquals(bytes, ArquivoUtil.getBytes(caminho("movido.bin")));
		assertThrows(Exception.class, () -> ArquivoUtil.copiar(caminho("falta.bin"), caminho("x.bin")));

		assertTrue(ArquivoUtil.criarDiretorio(caminho("sub")));
		ArquivoUtil.criar("x", caminho("sub/.oculto"));
		// On Unix a name starting with a dot counts as hidden.
		assertTrue(ArquivoUtil.isOculto(caminho("sub/.oculto")));
		assertFalse(ArquivoUtil.isOculto(caminho("dados.bin")));
		assertEquals(Arrays.asList(".oculto"), Arrays.asList(new File(caminho("sub")).list()));
		assertEquals(1, ArquivoUtil.getDiretorio(caminho("sub")).length);
		// A path that names a regular file, not a directory, gives null.
		assertNull(ArquivoUtil.getDiretorio(caminho("dados.bin")));

		// The modification time is set through Data and read back at minute precision, which
		// avoids seconds and milliseconds.
		new File(caminho("dados.bin")).setLastModified(new Data(25, 12, 2026, 10, 30, 0).getTimeInMillis());
		assertEquals("25/12/2026 10:30", ArquivoUtil.getDataModificacao(caminho("dados.bin")).toString("dd/MM/yyyy HH:mm"));

		assertTrue(ArquivoUtil.apagar(caminho("dados.bin")));
		assertFalse(ArquivoUtil.existe(caminho("dados.bin")));
	}

	@Test
	public void separaNomeEExtensao() {
		// The split is made at the last dot. The flag decides whether the extension keeps its dot,
		// and a name without a dot gets an empty extension.
		assertArrayEquals(new String[] { "a.tar", "gz" }, ArquivoUtil.separaNomeExtensaoArquivo("a.tar.gz", false));
		assertArrayEquals(new String[] { "a.tar", ".gz" }, ArquivoUtil.separaNomeExtensaoArquivo("a.tar.gz", true));
		assertArrayEquals(new String[] { "readme", "" }, ArquivoUtil.separaNomeExtensaoArquivo("readme", false));
	}

	@Test
	public void executaUmScript() throws Exception {
		File script = new File(caminho("script.sh"));
		// The script writes a file and then exits with code 3, so the test can check both the side
		// effect and the exit status.
		Files.write(script.toPath(), ("#!/bin/sh\necho ok > " + caminho("saida.txt") + "\nexit 3\n").getBytes());
		script.setExecutable(true);

		assertEquals(3, ArquivoUtil.executarComEspera(script.getPath()));
		assertEquals("ok", ArquivoUtil.getString(caminho("saida.txt")));
		Process processo = ArquivoUtil.executar(script.getPath());
		assertEquals(3, processo.waitFor());
		// A script that does not exist gives -1 instead of an exit code.
		assertEquals(-1, ArquivoUtil.executarComEspera(caminho("falta.sh")));
	}

	@Test
	public void dataDeCriacao() throws Exception {
		File arquivo = pasta.newFile("criado.txt");
		BasicFileAttributes atributos = Files.readAttributes(arquivo.toPath(), BasicFileAttributes.class);
		// The expected value comes from the file system's own creation time, formatted to the
		// minute the same way.
		String minuto = new Data(atributos.creationTime().toMillis()).toString("dd/MM/yyyy HH:mm");

		assertEquals(minuto, ArquivoUtil.getDataCriacao(arquivo.getPath()).toString("dd/MM/yyyy HH:mm"));
		assertNull(ArquivoUtil.getDataCriacao(caminho("falta.txt")));
		// A path containing a double quote gives null.
		assertNull(ArquivoUtil.getDataCriacao(caminho("com\"aspas.txt")));
	}
}
