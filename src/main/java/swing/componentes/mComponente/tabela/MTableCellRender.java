/*
 * Renders CelulaTabela values, taking each cell's background, foreground and font from the first
 * non-null setting on the cell, its RegistroTabela, its ColunaTabela, the table's odd/even
 * settings, and finally the UIManager table defaults. Selected cells take the table's selection
 * colors and selection font instead. Values of other types keep the default rendering unchanged.
 */
package swing.componentes.mComponente.tabela;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

public class MTableCellRender extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		Component cell = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// When values are CelulaTabela, the table must be an MTable and every column a
		// ColunaTabela, or these casts throw.
		if(value instanceof CelulaTabela && cell instanceof JComponent){
			CelulaTabela celulaTabela = (CelulaTabela)value;
			JComponent celula = (JComponent)cell;
			MTable mtable = (MTable)table;
			ColunaTabela colunaTabela = (ColunaTabela)mtable.getColumnModel().getColumn(column);
			
			// The cell is made opaque when selected, so the selection background shows even on a
			// transparent table.
			celula.setOpaque(isSelected || mtable.isOpaque());
			if(isSelected){
				celula.setBackground(mtable.getSelectionBackground());
				celula.setForeground(mtable.getSelectionForeground());
				celula.setFont(mtable.getSelectionFont());
			}else{
				RegistroTabela registroTabela = null;
				// Without a row sorter the record stays null, so record-level settings are skipped
				// and the lookup falls through to the column.
				if(mtable.getRowSorter()!=null){
					registroTabela = mtable.getRegistros().get(mtable.getRowSorter().convertRowIndexToModel(row));//Retorna registro da posicao atual
				}
				//Prioridade: celula, registro, coluna, linha impar/par, padrao
				if(celulaTabela.getBackground()!=null){
					celula.setBackground(celulaTabela.getBackground());
				}else if(registroTabela!=null && registroTabela.getBackground()!=null){
					celula.setBackground(registroTabela.getBackground());
				}else if(colunaTabela!=null && colunaTabela.getBackground()!=null){
					celula.setBackground(colunaTabela.getBackground());
				}else if(row%2==1 && mtable.getBackgroundLinhasImpares()!=null){//Se linha impar
					celula.setBackground(mtable.getBackgroundLinhasImpares());
				}else if(row%2==0 && mtable.getBackgroundLinhasPares()!=null){//Se linha par
					celula.setBackground(mtable.getBackgroundLinhasPares());
				}else{
					celula.setBackground(UIManager.getColor("Table.background"));
				}	
				if(celulaTabela.getForeground()!=null){
					celula.setForeground(celulaTabela.getForeground());
				}else if(registroTabela!=null && registroTabela.getForeground()!=null){
					celula.setForeground(registroTabela.getForeground());
				}else if(colunaTabela!=null && colunaTabela.getForeground()!=null){
					celula.setForeground(colunaTabela.getForeground());
				}else if(row%2==1 && mtable.getForegroundLinhasImpares()!=null){//Se linha impar
					celula.setForeground(mtable.getForegroundLinhasImpares());
				}else if(row%2==0 && mtable.getForegroundLinhasPares()!=null){//Se linha par
					celula.setForeground(mtable.getForegroundLinhasPares());
				}else{
					celula.setForeground(UIManager.getColor("Table.foreground"));
				}
				if(celulaTabela.getFont()!=null){
					celula.setFont(celulaTabela.getFont());
				}else if(registroTabela!=null && registroTabela.getFont()!=null){
					celula.setFont(registroTabela.getFont());
				}else if(colunaTabela!=null && colunaTabela.getFont()!=null){
					celula.setFont(colunaTabela.getFont());
				}else if(row%2==1 && mtable.getFontLinhasImpares()!=null){//Se linha impar
					celula.setFont(mtable.getFontLinhasImpares());
				}else if(row%2==0 && mtable.getFontLinhasPares()!=null){//Se linha par
					celula.setFont(mtable.getFontLinhasPares());
				}else{
					celula.setFont(UIManager.getFont("Table.font"));
				}
			}
			// Sets the border on this renderer, which is the component super returns, so selected
			// cells get the focus-selected highlight border.
			if(isSelected){
				this.setBorder(UIManager.getBorder("Table.focusSelectedCellHighlightBorder"));
			}
		}
		return cell;
	}
}
