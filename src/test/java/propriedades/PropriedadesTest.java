/*
 * Covers Propriedades against a file in a temporary folder: creation of the file, immediate saving
 * of each set, typed reads and removal of a key.
 */
package propriedades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PropriedadesTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Test
	public void criaGravaLeERemove() throws Exception {
		File arquivo = new File(pasta.getRoot(), "config.properties");
		// The constructor creates the file, empty, when it does not exist.
		Propriedades propriedades = new Propriedades(arquivo.getPath());
		assertTrue(arquivo.isFile());
		assertEquals(0, arquivo.length());

		propriedades.set("inteiro", "12");
		propriedades.set("errado", "12a");
		propriedades.set("ligado", "TRUE");
		propriedades.set("real", "2.5");
		propriedades.set("nome", "valor");

		// A new instance reads back every value, so each set must already be saved to the file.
		Propriedades relida = new Propriedades(arquivo.getPath());
		assertEquals("valor", relida.get("nome"));
		assertEquals(Integer.valueOf(12), relida.getInt("inteiro"));
		// The typed getters return null for a value that cannot be parsed and for a missing key,
		// instead of throwing.
		assertNull(relida.getInt("errado"));
		assertNull(relida.getInt("falta"));
		// "TRUE" is read as true, so case does not matter.
		assertEquals(Boolean.TRUE, relida.getBool("ligado"));
		assertNull(relida.getBool("errado"));
		assertEquals(Double.valueOf(2.5), relida.getDouble("real"));
		assertNull(relida.getDouble("errado"));

		relida.removerValor("nome");
		// Removal rewrites the file without the key, and a fresh instance no longer finds it.
		assertFalse(new String(Files.readAllBytes(arquivo.toPath())).contains("nome="));
		assertNull(new Propriedades(arquivo.getPath()).get("nome"));
	}
}
