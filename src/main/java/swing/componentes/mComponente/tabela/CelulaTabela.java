/*
 * Holds one table cell's content together with an optional color and font, each null until set.
 * toString gives the text shown for the cell, or an empty string for null content. compareTo
 * orders cells by their content when that content is Comparable and treats every other pair as
 * equal.
 */
package swing.componentes.mComponente.tabela;

import java.awt.Color;
import java.awt.Font;

public class CelulaTabela implements Comparable<CelulaTabela> {
	
	private static final long serialVersionUID = 1L;
	private Object conteudo;
	private Color foreground = null;
	private Color background = null;
	private Font font = null;
	
	public CelulaTabela(Object conteudo) {
		this.conteudo = conteudo;
	}
	
	@Override
	public String toString() {		
		if (conteudo != null) {
			return conteudo.toString();
		}
		return "";
	}
	
	@Override
	public int compareTo(CelulaTabela o) {
		// The content is compared with the other cell's raw content, not with the other cell. For
		// example, Integer 3 against a cell holding 7 gives a negative result. Null or
		// non-Comparable content gives 0, so those cells count as equal.
		if ((conteudo != null) && (conteudo instanceof Comparable)) {
			return ((Comparable) conteudo).compareTo(o.getConteudo());
		}
		return 0;
	}
	
	public Object getConteudo() {
		return conteudo;
	}

	public void setConteudo(Object conteudo) {
		this.conteudo = conteudo;
	}

	public Color getForeground() {
		return foreground;
	}
	
	/**
	 * Define a cor de primeiro plano da célula.
	 * @param foreground
	 */
	public void setForeground(Color foreground) {
		this.foreground = foreground;
	}
	
	public Color getBackground() {
		return background;
	}

	/**
	 * Define a cor de fundo da célula.
	 * @param background
	 */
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
