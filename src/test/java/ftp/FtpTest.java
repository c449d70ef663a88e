/*
 * Runs the Ftp client against an embedded Apache FtpServer on loopback. The server uses a port
 * picked by the system and has one user with write rights, whose home is a temporary folder.
 * Before and After start and stop a fresh server for each test. The tests then check the client's
 * effects on the real home directory: uploading, downloading, renaming, deleting, and creating and
 * removing folders. They also check that a wrong password fails and that a path climbing out of
 * the local folder is refused before any command is sent.
 */
package ftp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FtpTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private FtpServer servidor;
	private int porta;
	private File home;

	@Before
	public void iniciarServidor() throws Exception {
		home = pasta.newFolder("home");
		FtpServerFactory fabrica = new FtpServerFactory();
		ListenerFactory ouvinte = new ListenerFactory();
		ouvinte.setServerAddress("127.0.0.1");
		// Port 0 lets the system choose a free port; the real number is read back only after
		// start, because before that it is still 0.
		ouvinte.setPort(0);
		fabrica.addListener("default", ouvinte.createListener());

		BaseUser usuario = new BaseUser();
		usuario.setName("usuario");
		usuario.setPassword("senha");
		usuario.setHomeDirectory(home.getAbsolutePath());
		// Without WritePermission the server refuses directory creation, upload, rename and
		// delete.
		usuario.setAuthorities(Arrays.<Authority>asList(new WritePermission()));
		fabrica.setUserManager(new PropertiesUserManagerFactory().createUserManager());
		fabrica.getUserManager().save(usuario);

		servidor = fabrica.createServer();
		servidor.start();
		porta = fabrica.getListener("default").getPort();
	}

	@After
	public void pararServidor() {
		servidor.stop();
	}

	@Test
	public void enviaRecebeRenomeiaERemove() throws Exception {
		// 64 KiB of seeded random bytes, compared byte for byte after the transfer in both
		// directions.
		byte[] conteudo = new byte[64 * 1024];
		new Random(7).nextBytes(conteudo);
		File local = pasta.newFile("dados.bin");
		Files.write(local.toPath(), conteudo);
		File destino = pasta.newFolder("destino");

		Ftp ftp = new Ftp();
		ftp.conectar("127.0.0.1", porta, "usuario", "senha");
		assertTrue(ftp.isConectado());
		// After login the server reports the user's home as "/".
		assertEquals("/", ftp.getPwd());

		assertTrue(ftp.criarDiretorio("sub"));
		assertTrue(new File(home, "sub").isDirectory());
		assertTrue(ftp.setCwd("sub"));
		assertEquals("/sub", ftp.getPwd());
		// Binary mode is set before any transfer, so FTP ASCII translation cannot alter the random
		// bytes.
		assertTrue(ftp.setBinMode());

		// The upload goes into the current directory, sub, under the local file's name.
		assertTrue(ftp.enviarArquivo(local.getPath()));
		assertArrayEquals(conteudo, Files.readAllBytes(new File(home, "sub/dados.bin").toPath()));

		assertTrue(ftp.receberArquivo("dados.bin", destino.getPath()));
		assertArrayEquals(conteudo, Files.readAllBytes(new File(destino, "dados.bin").toPath()));

		assertTrue(ftp.renomearArquivo("dados.bin", "novo.bin"));
		assertTrue(new File(home, "sub/novo.bin").isFile());
		assertFalse(new File(home, "sub/dados.bin").exists());

		assertTrue(ftp.removerArquivo("novo.bin"));
		assertFalse(new File(home, "sub/novo.bin").exists());

		// Goes back to the root so the relative name "sub" points at the folder to remove.
		assertTrue(ftp.setCwd(".."));
		assertTrue(ftp.removerDiretorio("sub"));
		assertFalse(new File(home, "sub").exists());

		// Reads the private field "socket" by reflection to check that desconectar really closes
		// the control connection, so the test depends on that field name.
		Field campoSocket = Ftp.class.getDeclaredField("socket");
		campoSocket.setAccessible(true);
		Socket controle = (Socket) campoSocket.get(ftp);
		ftp.desconectar();
		assertFalse(ftp.isConectado());
		assertTrue(controle.isClosed());
	}

	@Test
	public void senhaErradaERecusada() {
		// The failure message must carry 530, the FTP reply for a refused login.
		Exception e = assertThrows(Exception.class, () -> new Ftp().conectar("127.0.0.1", porta, "usuario", "errada"));
		assertTrue(e.getMessage().contains("530"));
	}

	@Test
	public void nomeForaDoDiretorioLocalERecusadoAntesDoComando() throws Exception {
		Files.write(new File(home, "x").toPath(), new byte[] { 1 });
		File destino = pasta.newFolder("destino");
		Ftp ftp = new Ftp();
		ftp.conectar("127.0.0.1", porta, "usuario", "senha");

		// "../x" would write outside destino; the client must throw before sending anything, so no
		// file appears in the temporary root.
		assertThrows(Exception.class, () -> ftp.receberArquivo("../x", destino.getPath()));
		assertFalse(new File(pasta.getRoot(), "x").exists());
		// Nenhum comando saiu: a próxima resposta ainda é a do PWD.
		assertEquals("/", ftp.getPwd());
		ftp.desconectar();
	}
}
