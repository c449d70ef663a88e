/*
 * Provides a password field that fits the MComponente contract, mapping its size, position, bounds
 * and enabled setters onto the matching Swing calls. The constructor gives it a default size of
 * 100 by 20. getText is overridden to build a String from getPassword, so isVazio and any caller
 * read the typed characters through one path. selecionarTexto marks the whole password, and
 * addEventoListener attaches a key listener.
 */
package swing.componentes.mComponente.campoSenha;

import javax.swing.JPasswordField;

import swing.componentes.mComponente.MComponente;
import swing.eventos.key.EscutaCampoTextos;

public class MCampoSenha extends JPasswordField implements MComponente{

	private static final long serialVersionUID = 1L;

	public MCampoSenha(){
		this.setTamanho(100, 20);
	}

	/*************************************************
	 * Muda tamanho do componente *
	 *************************************************/
	@Override
	public void setTamanho(int largura, int altura) {
		this.setSize(largura, altura);
	}

	/*************************************************
	 * Muda Posição do componente *
	 *************************************************/
	@Override
	public void setPosicao(int x, int y) {
		this.setLocation(x, y);
	}

	/*************************************************
	 * Muda Limites do componente *
	 *************************************************/
	@Override
	public void setLimites(int x, int y, int largura, int altura) {
		this.setBounds(x, y, largura, altura);

	}

	/*************************************************
	 * Muda Estado (habilitado) do componente *
	 *************************************************/
	@Override
	public void setHabilitado(boolean valor) {
		this.setEnabled(valor);
	}

	/*************************************************
	 * Pega o texto do componente *
	 *************************************************/
	@Override
	public String getText() {
		if (this.getPassword() != null) {
			return new String(this.getPassword());
		} else {
			return null;
		}
	}

	public boolean isVazio() {
		// Trims before comparing, so a password of only spaces, such as "   ", counts as empty;
		// each getText call builds a new String from getPassword.
		if (this.getText() == null || this.getText().trim().equals("")) {
			return true;
		} else {
			return false;
		}
	}

	/*************************************************
	 * seleciona todoo texto do componente *
	 *************************************************/
	public void selecionarTexto() {
		this.setSelectionStart(0);
		// The end is the password's character count, so 6 characters selects from 0 to 6, which is
		// the whole field.
		this.setSelectionEnd(this.getPassword().length);
	}

	/*************************************************
	 * Adciona o evento key do componente *
	 *************************************************/
	public void addEventoListener(EscutaCampoTextos escutaCampoTextos) {
		this.addKeyListener(escutaCampoTextos);
	}
}
