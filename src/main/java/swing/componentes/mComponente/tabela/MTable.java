/*
 * Extends JTable with a custom header, one editable flag for the whole table, selection and
 * odd/even row styling, and lists of records and columns that MTableCellRender reads. The renderer
 * looks up a row's RegistroTabela in getRegistros by model row index, and it casts each
 * column-model column to ColunaTabela. Both the list and the column model therefore have to stay
 * aligned with the model's rows and columns. removerColuna deletes a column from the view and from
 * the underlying MTableModel in one step.
 */
package swing.componentes.mComponente.tabela;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public class MTable extends JTable {
	private static final long serialVersionUID 	 	 			  = 1L;	

	private List<RegistroTabela> registros 		 				  = new ArrayList<RegistroTabela>();
	private List<ColunaTabela> colunas 			 				  = new ArrayList<ColunaTabela>();

	private Font selectionFont									  = null;
	/**
	 * Odd and even refer to the view row index that the renderer receives.
	 */
	private Font fontLinhasImpares 							   	  = null; 
	private Font fontLinhasPares 								  = null; 
	
	private Color foregroundLinhasImpares 	   					  = null;
	private Color foregroundLinhasPares      	   	   				  = null;
	
	private Color backgroundLinhasImpares                         = null;
	private Color backgroundLinhasPares             			  = null;
	
	private boolean editavel									  = false;

	
	public MTable() {
		// The no-arg constructor always builds an MTableModel. The other constructor accepts any
		// TableModel, but getTabelModel and removerColuna cast to MTableModel and throw with any
		// other model.
		super(new MTableModel());
		setTableHeader(new MTableHeader());
		getTableHeader().setBorder(UIManager.getBorder("TableHeader.cellBorder"));//Força borda padrao na header apos trocar a render
	}
	
	public MTable(TableModel tableModel) {
		super(tableModel);
		setTableHeader(new MTableHeader());		
		getTableHeader().setBorder(UIManager.getBorder("TableHeader.cellBorder"));//Força borda padrao na header apos trocar a render
	}
	
	public MTableModel getTabelModel(){
		return (MTableModel)getModel();
	}
	
	public MTableHeader getTableHeader() {
		return (MTableHeader) super.getTableHeader();
	}
		
	/**
	 * Ignores row and column: either every cell is editable or none is, according to the editavel
	 * flag.
	 */
	public boolean isCellEditable(int row, int column) {
		return editavel;
	}
	
	/**
	 * Removes the column from the column model, then deletes its model index from the identifiers
	 * and from every row vector, and shifts later columns' model indexes down by one. Example:
	 * with model columns 0 to 4, removing index 2 drops element 2 of each row, and columns that
	 * pointed at 3 and 4 now point at 2 and 3.
	 */
	public void removerColuna(ColunaTabela colunaTabela){
		int columnModelIndex = colunaTabela.getModelIndex();
        Vector data = getTabelModel().getDataVector();
        Vector colIds = getTabelModel().getColumnIdentifiers();
        // Removed from the view first, so the index shift below only touches the remaining
        // columns.
        this.removeColumn(colunaTabela);
        colIds.removeElementAt(columnModelIndex);
        for (int r=0; r < data.size(); r++) {
            Vector row = (Vector)data.get(r);
            row.removeElementAt(columnModelIndex);
        }
        // Reinstalls the edited vectors so the model's column count matches the shortened
        // identifiers.
        getTabelModel().setDataVector(data, colIds);
        Enumeration enumeration = getColumnModel().getColumns();
        while (enumeration.hasMoreElements()) {
            TableColumn tableColumn = (TableColumn)enumeration.nextElement();
            if (tableColumn.getModelIndex() >= columnModelIndex) {
                tableColumn.setModelIndex(tableColumn.getModelIndex() - 1);
            }
        }
        getTabelModel().fireTableStructureChanged();
	}
		
	public Font getSelectionFont() {
		return selectionFont;
	}

	public void setSelectionFont(Font selectionFont) {
		this.selectionFont = selectionFont;
	}
	
	public Color getBackgroundLinhasImpares() {
		return backgroundLinhasImpares;
	}	
	
	public void setBackgroundLinhasImpares(Color backgroundLinhasImpares) {
		this.backgroundLinhasImpares = backgroundLinhasImpares;
	}
	
	public Color getBackgroundLinhasPares() {
		return backgroundLinhasPares;
	}
	
	public void setBackgroundLinhasPares(Color backgroundLinhasPares) {
		this.backgroundLinhasPares = backgroundLinhasPares;
	}

	public Color getForegroundLinhasImpares() {
		return foregroundLinhasImpares;
	}
	
	public void setForegroundLinhasImpares(Color foregroundLinhasImpares) {
		this.foregroundLinhasImpares = foregroundLinhasImpares;
	}

	public Color getForegroundLinhasPares() {
		return foregroundLinhasPares;
	}
	
	public void setForegroundLinhasPares(Color foregroundLinhasPares) {
		this.foregroundLinhasPares = foregroundLinhasPares;
	}

	public Font getFontLinhasImpares() {
		return fontLinhasImpares;
	}
	
	public void setFontLinhasImpares(Font fontLinhasImpares) {
		this.fontLinhasImpares = fontLinhasImpares;
	}

	public Font getFontLinhasPares() {
		return fontLinhasPares;
	}
	
	public void setFontLinhasPares(Font fontLinhasPares) {
		this.fontLinhasPares = fontLinhasPares;
	}
	
	public boolean isEditavel() {
		return editavel;
	}
		
	public void setEditavel(boolean editavel) {
		this.editavel = editavel;
	}
	
	/**
	 * The renderer indexes this list by model row, so it must hold one record per model row, in
	 * the same order.
	 */
	public List<RegistroTabela> getRegistros() {
		return registros;
	}

	public void setRegistros(List<RegistroTabela> registros) {
		this.registros = registros;
	}
	
	public List<ColunaTabela> getColunas() {
		return colunas;
	}

	public void setColunas(List<ColunaTabela> colunas) {
		this.colunas = colunas;
	}
}
