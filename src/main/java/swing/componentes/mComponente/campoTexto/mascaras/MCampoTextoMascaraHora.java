package swing.componentes.mComponente.campoTexto.mascaras;

import java.awt.event.KeyEvent;

import javax.swing.JTextField;

import utils.StringUtil;

public class MCampoTextoMascaraHora implements MCampoTextoMascaraBase{

	/**
	 * Any tipo other than these two skips every check in both methods.
	 */
	public static final int HHMM = 1;
	public static final int HHMMSS = 2;
	
	private int tipo = HHMM;
	
	public MCampoTextoMascaraHora() {}
	public MCampoTextoMascaraHora(int tipo) {
		this.tipo = tipo;
	}
	
	@Override
	public void keyTyped(JTextField campoTexto, KeyEvent keyEvent) {
		if (tipo == HHMM) {
			// Verifica se não é numero ou se não é um separador (:)
			if (!Character.isDigit(keyEvent.getKeyChar()) && keyEvent.getKeyChar() != ':') {
				// Deleta
				keyEvent.consume();
				// HHMM accepts digits and one ':', with at most 5 characters unless some text is
				// selected.
				return; // não faz mais nada
			}
			// Verifica o limite do separador (:), se for maior, não aceita mais
			else if (keyEvent.getKeyChar() == ':' && StringUtil.contaCaractere(campoTexto.getText(), ':') >= 1) {
				// deleta
				keyEvent.consume();
				return;
			}
			// Verifica se o tamanho é maior ou igual que o TAMANHO DA MASCARA
			else if (campoTexto.getText().length() >= 5 && campoTexto.getSelectedText() == null) {
				keyEvent.consume();
				return; // Sai do método
			}
		} else if (tipo == HHMMSS) {
			// Verifica se não é numero ou se não é um separador (:)
			if (!Character.isDigit(keyEvent.getKeyChar()) && keyEvent.getKeyChar() != ':') {
				// Deleta
				keyEvent.consume();
				// HHMMSS accepts digits and up to two ':', with at most 8 characters unless some
				// text is selected.
				return; // não faz mais nada
			}
			// Verifica o limite do separador (:), se for maior, não aceita mais
			else if (keyEvent.getKeyChar() == ':' && StringUtil.contaCaractere(campoTexto.getText(), ':') >= 2) {
				// deleta
				keyEvent.consume();
				return;
			}
			// Verifica se o tamanho é maior ou igual que o TAMANHO DA MASCARA
			else if (campoTexto.getText().length() >= 8 && campoTexto.getSelectedText() == null) {
				keyEvent.consume();
				return; // Sai do método
			}
		}
	}

	@Override
	public void keyReleased(JTextField campoTexto, KeyEvent keyEvent) {
		// The separators are removed and put back in fixed places on every key release: "1234"
		// becomes "12:34" for HHMM and "123456" becomes "12:34:56" for HHMMSS.
		String horaMinuto = campoTexto.getText().replaceAll(":", "");
		
		if(tipo == HHMM){
			// Verifica o tamanho do texto atual é igual a 4
			if (horaMinuto.length() == 4) {
				horaMinuto = horaMinuto.substring(0, 2) + ":" + horaMinuto.substring(2);
				campoTexto.setText(horaMinuto);
			} 
			//Se o tamanho for maior que 4, limpa o texto
			else if (horaMinuto.length() > 4) {
				// Too many digits clears the field. On an MCampoTexto that has a mask, the mask
				// text is shown instead.
				campoTexto.setText("");
			}
		} else if(tipo == HHMMSS){
			// Verifica o tamanho do texto atual é igual a 6
			if (horaMinuto.length() == 6) {
				horaMinuto = horaMinuto.substring(0, 2) + ":" + horaMinuto.substring(2, 4) + ":" + horaMinuto.substring(4);
				campoTexto.setText(horaMinuto);
			} 
			//Se o tamanho for maior que 6, limpa o texto
			else if (horaMinuto.length() > 6) {
				campoTexto.setText("");
			}
		}
	}

	@Override
	public void keyPressed(JTextField campoTexto, KeyEvent keyEvent) {}
}
