/*
 * Describes one table column: its header text, a declared content class, the renderers for header
 * and cells, and a comparator that sorts CelulaTabela values by their content. The constructor
 * installs an MTableHeaderRender and an MTableCellRender. The overridden getters cast the
 * renderers back to those types, so each renderer must remain of that class or the getter throws
 * ClassCastException. The color, font, border, tooltip and vertical-header fields are only stored
 * here and have no effect inside this class.
 */
package swing.componentes.mComponente.tabela;

import java.awt.Color;
import java.awt.Font;
import java.util.Comparator;

import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.TableColumn;

/**
 * Coluna da tabela, com seu TableCellRender, seu render de cabeçalho e o
 * Comparator usado na ordenação das células.
 *
 */
public class ColunaTabela extends TableColumn {

	private static final long serialVersionUID = 1L;
	
	/**
	 * MTabela passes this comparator to TableRowSorter.setComparator under the column's model
	 * index.
	 */
	private Comparator<CelulaTabela> comparator;
	private String toolTip = new String();
	
	private boolean cabecalhoVertical = false;
	
	/**
	 * Declared content class. Together with the header value it defines column equality.
	 */
	private Class<?> tipo;
	
	private Color backgroundCabecalho = null;
	private Color foregroundCabecalho = null;
	private Font fontCabecalho = null;
	private Border bordaCabecalho = null;
	
	private Color background = null;
	private Color foreground = null;
	private Font font = null;
	
	/**
	 * Atribui um TableCellRender com o texto alinhado a esqueda.
	 * @param nome
	 * @param tipo 
	 */
	public ColunaTabela(String nome, Class<?> tipo) {
		// SwingConstants.LEFT is 2, which matches the alignment codes listed for the next
		// constructor.
		this(nome, tipo, SwingConstants.LEFT);
	}

	/**
	 * Atribui um TableCellRender.
	 * @param nome
	 * @param tipo 
	 * @param alinhamentoHorizontal  - 2 esquerda, 0 centro, 4 direita 
	 * @see javax.swing.JLabel#setHorizontalAlignment(int)
	 */
	public ColunaTabela(String nome, Class<?> tipo, int alinhamentoHorizontal) {
		
		this.tipo = tipo;
		setHeaderValue(nome);
		// Each column gets its own renderer instances, so alignment set on one column's cell
		// renderer does not affect other columns.
		setHeaderRenderer(new MTableHeaderRender());
		setCellRenderer(new MTableCellRender());
		
		// Delegates to CelulaTabela.compareTo, so sorting follows the natural order of the cell
		// contents.
		comparator = new Comparator<CelulaTabela>() {						
			@Override
			public int compare(CelulaTabela o1, CelulaTabela o2) {
				return o1.compareTo(o2);
			}
		};
		
		// Runs after setCellRenderer because getCellRenderer reads the field that call assigns.
		getCellRenderer().setHorizontalAlignment(alinhamentoHorizontal);
			
	}
	
	@Override
	public boolean equals(Object obj) {
		// Two columns are equal when both the header value and the declared class match.
		// MTabela.removerColuna(String, Class) builds a temporary column and relies on this rule
		// in indexOf.
		if (headerValue.equals(((ColunaTabela)obj).getHeaderValue())
				&& tipo.equals(((ColunaTabela)obj).getTipo())) {
			return true;
		}
		return false;
	}
	
	public Comparator<CelulaTabela> getComparator() {
		return comparator;
	}
	
	@Override
	public MTableCellRender getCellRenderer() {
		// The cast holds only while the renderer is still the MTableCellRender installed by the
		// constructor.
		return (MTableCellRender)cellRenderer;
	}
	
	@Override
	public MTableHeaderRender getHeaderRenderer() {
		return (MTableHeaderRender)headerRenderer;
	}
	
	public Class<?> getTipo() {
		return tipo;
	}

	public void setTipo(Class<?> tipo) {
		this.tipo = tipo;
	}

	public String getToolTip() {
		return toolTip;
	}

	public void setToolTip(String toolTip) {
		this.toolTip = toolTip;
	}
	
	public Color getBackground() {
		return background;
	}

	public void setBackground(Color background) {
		this.background = background;
	}

	public Color getForeground() {
		return foreground;
	}

	public void setForeground(Color foreground) {
		this.foreground = foreground;
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public boolean isCabecalhoVertical() {
		return cabecalhoVertical;
	}

	public void setCabecalhoVertical(boolean cabecalhoVertical) {
		this.cabecalhoVertical = cabecalhoVertical;
	}

	public Color getBackgroundCabecalho() {
		return backgroundCabecalho;
	}

	public void setBackgroundCabecalho(Color backgroundCabecalho) {
		this.backgroundCabecalho = backgroundCabecalho;
	}

	public Color getForegroundCabecalho() {
		return foregroundCabecalho;
	}

	public void setForegroundCabecalho(Color foregroundCabecalho) {
		this.foregroundCabecalho = foregroundCabecalho;
	}

	public Font getFontCabecalho() {
		return fontCabecalho;
	}

	public void setFontCabecalho(Font fontCabecalho) {
		this.fontCabecalho = fontCabecalho;
	}

	public Border getBordaCabecalho() {
		return bordaCabecalho;
	}

	public void setBordaCabecalho(Border bordaCabecalho) {
		this.bordaCabecalho = bordaCabecalho;
	}
	
}
