/*
 * Drives an FTP session over one control socket: conectar opens it and logs in, and each later
 * command sends a text line through enviarComando, then judges the reply that obtemResposta reads
 * by its numeric status. The socket, reader and writer are shared by every call, so each command's
 * reply has to be read before the next command is sent. File transfers first ask for passive mode,
 * then open a second socket to the host and port parsed from the 227 reply. They stream the bytes
 * through that socket and then read the closing transfer reply on the control connection.
 */
package ftp;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.util.StringTokenizer;

public class Ftp {
	private static final int SERVICO_PRONTO = 220; // 220 Service ready for new user.
	private static final int MODO_PASSIVO_OK = 227; // 227 Entering Passive Mode.
	private static final int USUARIO_OK = 331; // 331 User name okay, need password.
	private static final int LOGIN_OK = 230; // 230 User logged in, proceed.
	private static final int COMANDO_OK = 200; // 200 Command okay.
	private static final int ACAO_ARQUIVO_OK = 250; // 250 Requested file action okay, completed.
	private static final int DIRETORIO_CRIADO = 257; // 257 "PATHNAME" created.
	private static final int REQUEST_PENDING = 350; // 350 Requested file action pending further information.
	private static final int FILE_STATUS_OK = 150; // 150 File status okay; about to open data connection.
	private static final int CONEXAO_ABERTA = 125; // 125 Data connection already open; transfer starting.
	private static final int FECHANDO_CONEXAO_DADOS = 226; // 226 Closing data connection. Requested file action successful.

	/**
	 * Control connection; null means not connected. desconectar and a failed enviarComando both
	 * set it back to null.
	 */
	private Socket socket = null;
	/**
	 * The reader and writer wrap the socket streams with the platform default charset and are
	 * created only in conectar.
	 */
	private BufferedReader reader = null;
	private BufferedWriter writer = null;

	public boolean isConectado() {
		// Because desconectar and a failed send clear the socket, this returns false after either
		// of them.
		if (this.socket == null) {
			return false;
		}
		return this.socket.isConnected();
	}

	/**
	 * The login order is fixed: greeting 220, then USER must get 331, then PASS must get 230. A
	 * server that answers USER directly with 230 is therefore rejected.
	 */
	public synchronized void conectar(String host, int porta, String usuario, String senha) throws Exception {

		try {
			this.socket = new Socket(host, porta);

		} catch (Exception e) {
			// The socket is cleared so that isConectado reports false, and the original exception
			// is replaced by a fixed message.
			this.socket = null;
			throw new Exception("Host ou Porta invalida");
		}

		try {
			this.reader = new BufferedReader(new InputStreamReader(this.socket.getInputStream()));
			this.writer = new BufferedWriter(new OutputStreamWriter(this.socket.getOutputStream()));

		} catch (Exception e) {
			this.socket = null;
			this.reader = null;
			this.writer = null;
			throw new Exception("Criando canais para escrita e leitura dos streams");
		}

		RespostaFTP respostaFTP;

		// The greeting has to be consumed before USER is sent, or its 220 line would be read as
		// the reply to USER.
		respostaFTP = obtemResposta();
		if (respostaFTP.getStatus() != SERVICO_PRONTO) {
			throw new Exception("Resposta desconhecida ao tentar conectar no servidor ftp: " + respostaFTP);
		}

		enviarComando("USER " + usuario);

		respostaFTP = obtemResposta();
		if (respostaFTP.getStatus() != USUARIO_OK) {
			throw new Exception("Resposta desconhecida apos enviar o usuario: " + respostaFTP);
		}

		enviarComando("PASS " + senha);

		respostaFTP = obtemResposta();
		if (respostaFTP.getStatus() != LOGIN_OK) {
			throw new Exception("Usuário ou senha inavalida: " + respostaFTP);
		}

	}

	/**
	 * The reply to QUIT is not read. The control socket is closed and cleared even if sending
	 * fails.
	 */
	public synchronized void desconectar() throws Exception {
		Socket socketControle = this.socket;
		try {
			enviarComando("QUIT");

		} finally {
			this.socket = null;
			if (socketControle != null) {
				socketControle.close();
			}
		}
	}

	/**
	 * Commands end with CRLF as FTP requires. When the socket is null the command is silently not
	 * written.
	 */
	public void enviarComando(String comando) throws Exception {
		try {
			if (this.socket != null) {
				this.writer.write(comando + "\r\n");
				this.writer.flush();
			}

		} catch (Exception e) {
			// Clearing the socket on a write failure makes isConectado false and stops later
			// commands from being written.
			this.socket = null;
			throw e;
		}
	}

	/**
	 * Any status other than 200 yields false instead of an exception; the same holds for
	 * setAsciiMode.
	 */
	public synchronized boolean setBinMode() throws Exception {
		enviarComando("TYPE I");
		RespostaFTP respostaFTP = obtemResposta();
		if (respostaFTP.getStatus() == COMANDO_OK) {
			return true;
		}
		return false;
	}

	public synchronized boolean setAsciiMode() throws Exception {
		enviarComando("TYPE A");
		RespostaFTP respostaFTP = obtemResposta();
		if (respostaFTP.getStatus() == COMANDO_OK) {
			return true;
		}
		return false;
	}

	/**
	 * The reply's url is filled only for status 257, where obtemPath takes the quoted directory
	 * from the line.
	 */
	public synchronized String getPwd() throws Exception {
		enviarComando("PWD");
		RespostaFTP respostaFTP = obtemResposta();
		return respostaFTP.getUrl();
	}

	public synchronized boolean setCwd(String dir) throws Exception {
		enviarComando("CWD " + dir);
		RespostaFTP respostaFTP = obtemResposta();
		if (respostaFTP.getStatus() == ACAO_ARQUIVO_OK) {
			return true;
		}
		return false;
	}

	public synchronized boolean criarDiretorio(String diretorio) throws Exception {

		enviarComando("MKD " + diretorio);

		RespostaFTP respostaFTP = obtemResposta();
		if (respostaFTP.getStatus() == DIRETORIO_CRIADO) {
			return true;
		}

		return false;
	}

	public synchronized boolean removerDiretorio(String diretorio) throws Exception {

		enviarComando("RMD " + diretorio);

		RespostaFTP respostaFTP = obtemResposta();
		if (respostaFTP.getStatus() == ACAO_ARQUIVO_OK) {
			return true;
		}

		return false;
	}

	public synchronized boolean removerArquivo(String arquivo) throws Exception {

		enviarComando("DELE " + arquivo);

		RespostaFTP respostaFTP = obtemResposta();
		if (respostaFTP.getStatus() == ACAO_ARQUIVO_OK) {
			return true;
		}

		return false;
	}

	/**
	 * Renaming takes two commands: RNTO is sent only after RNFR got 350, and success needs 250 for
	 * RNTO.
	 */
	public synchronized boolean renomearArquivo(String nomeAtual, String nomeNovo) throws Exception {

		enviarComando("RNFR " + nomeAtual);

		RespostaFTP respostaFTP = obtemResposta();
		if (respostaFTP.getStatus() == REQUEST_PENDING) {
			enviarComando("RNTO " + nomeNovo);
			respostaFTP = obtemResposta();
			if (respostaFTP.getStatus() == ACAO_ARQUIVO_OK) {
				return true;
			} else {
				return false;
			}
		}

		return false;
	}

	public synchronized boolean enviarArquivo(String arquivo) throws Exception {
		File file = new File(arquivo);
		// The local file is opened before any command, so a missing file throws before anything
		// reaches the server.
		FileInputStream fileInputStream = new FileInputStream(file);
		BufferedInputStream input = new BufferedInputStream(fileInputStream);

		enviarComando("PASV");

		RespostaFTP respostaFTP = obtemResposta();
		if (respostaFTP.getStatus() != MODO_PASSIVO_OK) {
			throw new Exception("Ftp nao pode requisitar o modo passivo: " + respostaFTP);
		}

		// Only the bare file name is sent, so "/tmp/a.txt" is stored as "a.txt" in the current
		// remote directory.
		enviarComando("STOR " + file.getName());
		// abre o canal de dados no ip e porta informados pelo servidor
		Socket dataSocket = new Socket(respostaFTP.getUrl(), respostaFTP.getPorta());

		respostaFTP = obtemResposta();
		// Both 150 and 125 mean the server accepted the transfer; any other status aborts it.
		if (respostaFTP.getStatus() != FILE_STATUS_OK && respostaFTP.getStatus() != CONEXAO_ABERTA) {
			throw new IOException("Ftp nao foi permitido o envio do arquivo: " + respostaFTP);
		}

		BufferedOutputStream output = new BufferedOutputStream(dataSocket.getOutputStream());

		byte[] buffer = new byte[4096];
		int bytesRead = 0;
		while ((bytesRead = input.read(buffer)) != -1) {
			output.write(buffer, 0, bytesRead);
		}

		// Closing the data stream closes the data socket, which marks the end of the file for the
		// server; only after that is the 226 reply read.
		output.flush();
		output.close();
		input.close();

		respostaFTP = obtemResposta();
		if (respostaFTP.getStatus() == FECHANDO_CONEXAO_DADOS) {
			return true;
		}

		return false;
	}

	public synchronized boolean receberArquivo(String arquivo, String diretorioLocal) throws Exception {
		// The separator is added so that "dados" plus "a.txt" forms "dados/a.txt" and not
		// "dadosa.txt".
		if (!diretorioLocal.endsWith("/")) {
			diretorioLocal = diretorioLocal.concat("/");
		}
		File file = new File(diretorioLocal + arquivo);
		// Names such as "../x" whose canonical path leaves the local directory are refused before
		// anything is sent.
		if (!estaDentroDoDiretorio(new File(diretorioLocal), file)) {
			throw new IOException("Nome de arquivo fora do diretorio local: " + arquivo);
		}

		enviarComando("PASV");

		RespostaFTP respostaFTP = obtemResposta();
		if (respostaFTP.getStatus() != MODO_PASSIVO_OK) {
			throw new Exception("Ftp nao pode requisitar o modo passivo: " + respostaFTP);
		}

		enviarComando("RETR " + arquivo);
		// abre o canal de dados no ip e porta informados pelo servidor
		Socket dataSocket = new Socket(respostaFTP.getUrl(), respostaFTP.getPorta());

		respostaFTP = obtemResposta();
		if (respostaFTP.getStatus() != FILE_STATUS_OK && respostaFTP.getStatus() != CONEXAO_ABERTA) {
			throw new IOException("Ftp nao foi permitido o envio do arquivo: " + respostaFTP);
		}

		// The local file is created only after the server accepted RETR, so a refused transfer
		// leaves no empty file behind.
		FileOutputStream fileOutputStream = new FileOutputStream(file);

		BufferedInputStream input = new BufferedInputStream(dataSocket.getInputStream());

		byte[] buffer = new byte[4096];
		int bytesRead = 0;
		// The loop ends when read returns -1, which happens once the server closes the data
		// connection.
		while ((bytesRead = input.read(buffer)) >= 0) {
			fileOutputStream.write(buffer, 0, bytesRead);
		}

		fileOutputStream.flush();
		fileOutputStream.close();
		input.close();

		respostaFTP = obtemResposta();
		if (respostaFTP.getStatus() == FECHANDO_CONEXAO_DADOS) {
			return true;
		}

		return false;
	}

	/**
	 * Reads one reply and returns null at end of stream. Only 227 and 257 replies get their extra
	 * data parsed into the result.
	 */
	public synchronized RespostaFTP obtemResposta() throws Exception {
		RespostaFTP respostaFTP = null;

		String mensagemFTP = this.reader.readLine();
		if (mensagemFTP != null) {
			respostaFTP = new RespostaFTP();

			StringBuffer status = new StringBuffer();
			// Only the leading digits form the status: "331 User okay" gives 331, and
			// "220-Welcome" gives 220 because '-' stops the scan.
			for (int i = 0; i < mensagemFTP.length() && Character.isDigit(mensagemFTP.charAt(i)); i++) {
				status.append(mensagemFTP.charAt(i));
			}
			try {

				respostaFTP.setStatus(Integer.parseInt(status.toString()));

			} catch (Exception e) {
				// A line with no leading digits parses an empty string, which throws, so the
				// status becomes 0.
				respostaFTP.setStatus(0);
			}

			if (respostaFTP.getStatus() == MODO_PASSIVO_OK) {
				obtemIpPorta(mensagemFTP, respostaFTP);

			} else if (respostaFTP.getStatus() == DIRETORIO_CRIADO) {
				obtemPath(mensagemFTP, respostaFTP);
			}
		}

		// Algumas respostas do Ftp usam mais de uma linha;
		// a resposta vem da primeira linha e as demais linhas
		// ja disponiveis sao descartadas
		while (this.reader.ready()) {
			this.reader.readLine();
		}

		return respostaFTP;
	}

	/**
	 * The trailing separator keeps a sibling from matching: with base "/tmp/dados/", the file
	 * "/tmp/dados2/x" is rejected.
	 */
	private static boolean estaDentroDoDiretorio(File diretorio, File arquivo) throws IOException {
		String base = diretorio.getCanonicalPath();
		if (!base.endsWith(File.separator)) {
			base = base + File.separator;
		}
		return arquivo.getCanonicalPath().startsWith(base);
	}

	private void obtemIpPorta(String ftpResponse, RespostaFTP respostaFTP) throws Exception {
		String ip = null;
		int porta = -1;

		int opening = ftpResponse.indexOf('(');
		int closing = ftpResponse.indexOf(')', opening + 1);
		// Without a closing parenthesis, the host stays null and the port stays -1.
		if (closing > 0) {
			String dataLink = ftpResponse.substring(opening + 1, closing);
			StringTokenizer tokenizer = new StringTokenizer(dataLink, ",");

			try {
				ip = tokenizer.nextToken() + "." + tokenizer.nextToken() + "." + tokenizer.nextToken() + "."
						+ tokenizer.nextToken();
				porta = Integer.parseInt(tokenizer.nextToken()) * 256 + Integer.parseInt(tokenizer.nextToken());
			} catch (Exception e) {
				// Fewer than six fields, or non-numeric port fields, end up here.
				throw new Exception("Ftp recebeu uma informação errada de link: " + ftpResponse);
			}
		}

		respostaFTP.setUrl(ip);
		respostaFTP.setPorta(porta);
	}

	/**
	 * Takes the text between the first two double quotes. For example, "257 \"/home/dir\" created"
	 * gives /home/dir, and a line with fewer than two quotes gives null.
	 */
	private void obtemPath(String ftpResponse, RespostaFTP respostaFTP) throws Exception {
		try {
			String path = null;
			int primeiraAspas = ftpResponse.indexOf('"');
			int segundaAspas = ftpResponse.indexOf('"', primeiraAspas + 1);
			if (segundaAspas > 0) {
				path = ftpResponse.substring(primeiraAspas + 1, segundaAspas);
			}

			respostaFTP.setUrl(path);
		} catch (Exception e) {
			throw new Exception("Ftp recebeu uma informação errada de path: " + ftpResponse);
		}

	}

}
