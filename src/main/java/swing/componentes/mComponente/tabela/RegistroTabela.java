/*
 * Holds one table row as an id and an array of CelulaTabela, one wrapping each content value. It
 * also keeps an optional row-wide foreground, background and font, which the cell renderer uses
 * when the cell itself sets none.
 */
package swing.componentes.mComponente.tabela;

import java.awt.Color;
import java.awt.Font;

public class RegistroTabela{
	private static final long serialVersionUID = 1L;
	
	private long id;
	private CelulaTabela[] celulas;
	
	private Color foreground 					   = null;
	private Color background 					   = null;
	private Font font		 					   = null;
	
	public RegistroTabela(Object[] conteudos, long id){
		this.id 		 = id;
		this.celulas	 = conteudosToCelulas(conteudos);
	}
	
	/**
	 * Wraps each content in a new CelulaTabela at the same position, so {"a", 5} yields two cells.
	 * A null input gives null.
	 */
	public CelulaTabela[] conteudosToCelulas(Object[] conteudos){
		CelulaTabela[] celulas = null;
		if(conteudos != null){
			celulas = new CelulaTabela[conteudos.length];
			for (int i = 0; i < celulas.length; i++) {
				celulas[i] = new CelulaTabela(conteudos[i]);
			}
		}else{
			return celulas;
		}
		return celulas;
	}
	
	/**
	 * Reverses conteudosToCelulas, and a null array returns null.
	 */
	public Object[] celulasToConteudos(CelulaTabela[] celulasTabela){
		Object[] conteudos = null;
		if(celulasTabela != null){
			conteudos = new Object[celulasTabela.length];
			for (int i = 0; i < conteudos.length; i++) {
				conteudos[i] = celulasTabela[i].getConteudo();
			}
		}
		return conteudos;
	}
	
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
	
	public CelulaTabela[] getCelulas() {
		return celulas;
	}
	
	public Color getForeground() {
		return foreground;
	}

	public void setForeground(Color foreground) {
		this.foreground = foreground;
	}

	public Color getBackground() {
		return background;
	}

	public void setBackground(Color background) {
		this.background = background;
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
	}
}
