/*
 * Holds an icon loaded once from an image resource beside this class.
 */
package modelos.imagem;

import javax.swing.ImageIcon;

public class Imagens {
	public static final ImageIcon NOME_DA_IMAGEM = new ImageIcon(Imagens.class.getResource("imagem.png"));
}
