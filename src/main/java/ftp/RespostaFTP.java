package ftp;

/**
 * Resposta do servidor FTP: o status da primeira linha e, para 227 e 257, o endereço ou caminho
 * lidos dela.
 */
public class RespostaFTP {

	private int status;
	private String url;
	private int porta;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getPorta() {
		return porta;
	}

	public void setPorta(int porta) {
		this.porta = porta;
	}

	public String toString() {
		return "status=" + status + " url=" + url + " porta=" + porta;
	}
}
