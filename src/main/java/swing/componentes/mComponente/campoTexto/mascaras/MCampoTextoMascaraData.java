package swing.componentes.mComponente.campoTexto.mascaras;

import java.awt.event.KeyEvent;

import javax.swing.JTextField;

import utils.StringUtil;

public class MCampoTextoMascaraData implements MCampoTextoMascaraBase{

	@Override
	public void keyTyped(JTextField campoTexto, KeyEvent keyEvent) {
		// Verifica se não é numero ou se não é uma barra
		if (!Character.isDigit(keyEvent.getKeyChar()) && keyEvent.getKeyChar() != '/') {
			// Deleta
			keyEvent.consume();
			// Only digits and '/' are accepted. At most two '/' are allowed, and at most 10
			// characters unless some text is selected, since typing then replaces the selection.
			return; // não faz mais nada
		}
		// Verifica o limite das barras (/), se for maior, não aceita mais
		else if (keyEvent.getKeyChar() == '/' && StringUtil.contaCaractere(campoTexto.getText(), '/') >= 2) {
			// deleta
			keyEvent.consume();
			return;
		}
		// Verifica se o tamanho é maior ou igual que o TAMANHO DA MASCARA
		else if (campoTexto.getText().length() >= 10 && campoTexto.getSelectedText() == null) {
			keyEvent.consume();
			return; // Sai do método
		}
	}

	@Override
	public void keyReleased(JTextField campoTexto, KeyEvent keyEvent) {
		// The slashes are removed and put back in fixed places: "12345678" becomes "12/34/5678".
		// More than 8 digits clears the field. On an MCampoTexto that has a mask, clearing shows
		// the mask instead.
		String data = campoTexto.getText().replaceAll("/", "");

		// Verifica o tamanho do texto atual é igual a 8
		if (data.length() == 8) {
			data = data.substring(0, 2) + "/" + 
				   data.substring(2, 4) + "/" +
				   data.substring(4);
			campoTexto.setText(data);
		} 
		//Se o tamanho for maior que 8, limpa o texto
		else if (data.length() > 8) {
			campoTexto.setText("");
		}
	}

	@Override
	public void keyPressed(JTextField campoTexto, KeyEvent keyEvent) {}
}
