/*
 * Covers LZW string compression and zip packing and extraction in a temporary folder. The LZW test
 * traces exact codes on a two-letter alphabet, then round-trips a longer sentence. The zip tests
 * pack a directory and a single file, extract them and compare bytes with the random contents
 * written earlier. They also extract a hand-built zip whose entries lack folder entries, and check
 * that an entry pointing above the destination is refused.
 */
package dorvovel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DorvovelTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Test
	public void lzwUsaCodigosAlemDoAlfabeto() throws Exception {
		// Worked trace: a=1, b=2 and new entries start at 3. "ab" is new, so 1 is emitted and
		// ab=3; "ba" is new, so 2 is emitted and ba=4; "aba" is new, so 3 is emitted and aba=5;
		// "abab" is new, so 5 is emitted and abab=6; the leftover "b" gives 2.
		assertEquals("1|2|3|5|2", DorvovelLempelziv.comprimir("abababab", "|", "ab"));
		assertEquals("abababab", DorvovelLempelziv.descomprimir("1|2|3|5|2", "|", "ab"));

		DorvovelLempelziv lzw = new DorvovelLempelziv();
		String texto = "o rato roeu a roupa do rei de roma, o rato roeu";
		String comprimido = lzw.comprimir(texto, "|");
		// Repeated words must make the list of codes shorter than the text.
		assertTrue(comprimido.split("\\|").length < texto.length());
		assertEquals(texto, lzw.descomprimir(comprimido, "|"));
		// Input containing carriage return or line feed makes the default-alphabet compressor
		// throw.
		assertThrows(Exception.class, () -> lzw.comprimir("linha\r\n", "|"));
	}

	/**
	 * Seeding Random with the size makes the contents repeatable, and the returned array is what
	 * the extracted file is compared against.
	 */
	private byte[] escrever(File arquivo, int tamanho) throws Exception {
		byte[] conteudo = new byte[tamanho];
		new Random(tamanho).nextBytes(conteudo);
		Files.write(arquivo.toPath(), conteudo);
		return conteudo;
	}

	@Test
	public void zipDeDiretorioEDeArquivo() throws Exception {
		File origem = pasta.newFolder("origem");
		new File(origem, "sub").mkdir();
		byte[] a = escrever(new File(origem, "a.txt"), 300);
		byte[] b = escrever(new File(origem, "sub/b.bin"), 5000);
		File zip = new File(pasta.getRoot(), "pasta.zip");

		// After extraction the destination holds only a.txt and sub, so the source folder's own
		// name is not stored as a top-level entry.
		DorvovelZip.comprimirDiretorio(origem.getPath(), zip.getPath());
		File destino = new File(pasta.getRoot(), "destino");
		DorvovelZip.descomprimir(zip.getPath(), destino.getPath());
		assertArrayEquals(a, Files.readAllBytes(new File(destino, "a.txt").toPath()));
		assertArrayEquals(b, Files.readAllBytes(new File(destino, "sub/b.bin").toPath()));
		assertEquals(2, destino.list().length);

		File zipArquivo = new File(pasta.getRoot(), "arquivo.zip");
		// A single-file zip extracts to just the file name at the destination root.
		DorvovelZip.comprimirArquivo(new File(origem, "sub/b.bin").getPath(), zipArquivo.getPath());
		File destinoArquivo = new File(pasta.getRoot(), "destinoArquivo");
		DorvovelZip.descomprimir(zipArquivo.getPath(), destinoArquivo.getPath());
		assertArrayEquals(b, Files.readAllBytes(new File(destinoArquivo, "b.bin").toPath()));

		// Zip sem entradas de pasta: as pastas do arquivo são criadas na extração.
		File semPastas = new File(pasta.getRoot(), "semPastas.zip");
		try (ZipOutputStream saida = new ZipOutputStream(new FileOutputStream(semPastas))) {
			saida.putNextEntry(new ZipEntry("x/y/a.txt"));
			saida.write(a);
		}
		// Extracts into destino, which already holds the earlier files, so extraction must work
		// into a directory that is not empty.
		DorvovelZip.descomprimir(semPastas.getPath(), destino.getPath());
		assertArrayEquals(a, Files.readAllBytes(new File(destino, "x/y/a.txt").toPath()));
	}

	@Test
	public void entradaForaDoDestinoERecusada() throws Exception {
		File zip = new File(pasta.getRoot(), "mau.zip");
		try (ZipOutputStream saida = new ZipOutputStream(new FileOutputStream(zip))) {
			// "../x" resolves to the parent of the destination; extraction must throw and write
			// nothing there.
			saida.putNextEntry(new ZipEntry("../x"));
			saida.write(1);
		}
		File destino = new File(pasta.getRoot(), "destino");
		assertThrows(Exception.class, () -> DorvovelZip.descomprimir(zip.getPath(), destino.getPath()));
		assertFalse(new File(pasta.getRoot(), "x").exists());
	}
}
