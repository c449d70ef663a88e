/*
 * A scroll pane that hosts an MTable and keeps three parallel structures in step: the table's list
 * of ColunaTabela, its list of RegistroTabela with their ids, and the table model rows. Records
 * are added to and removed from both the list and the model at the same model index, so position i
 * in the list describes model row i. A TableRowSorter over the model sorts with each column's
 * comparator. Selection and lookups convert view indices to model indices before touching the
 * list, and convert back when selecting. A right click on the header clears the sort.
 */
package swing.componentes.mComponente.tabela;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableRowSorter;

import swing.componentes.mComponente.MComponente;
import swing.eventos.tabela.EscutaTabelas;

public class MTabela extends JScrollPane implements MComponente {

	private static final long serialVersionUID = 1L;
	public static final int ULTIMA_LINHA = -1;
	public static final int SELECAO_SIMPLES = ListSelectionModel.SINGLE_SELECTION;
	public static final int SELECAO_MULTIPLA = ListSelectionModel.MULTIPLE_INTERVAL_SELECTION;
	
	/**
	 * The inner table whose column list, record list and model the methods below read and change.
	 */
	private MTable tabela = new MTable();
	
	/**
	 * Created empty and bound to the model in the constructor. Its comparators are set again on
	 * every addColuna.
	 */
	private TableRowSorter<MTableModel> sorter = new TableRowSorter<>();
	private EscutaCabecalho escutaCabecalho = new EscutaCabecalho();
	
	public MTabela() {
		setViewportView(tabela);		
		
		// The sorter is bound to the table's model before it is installed on the table.
		sorter.setModel(tabela.getTabelModel());
		
		tabela.setRowSorter(sorter);

		tabela.setColumnModel(new MTableColumnModel());
		
		// Columns come only from addColuna. With auto-create on, each model structure change would
		// rebuild the column model from the model and drop the ColunaTabela objects and their
		// renderers.
		tabela.setAutoCreateColumnsFromModel(false);
		
		tabela.getTableHeader().addMouseListener(escutaCabecalho);
	}
	
	@Override
	public void setTamanho(int largura, int altura) {
		setSize(largura, altura);
	}
	
	@Override
	public void setPosicao(int x, int y) {
		setLocation(x, y);
	}

	@Override
	public void setLimites(int x, int y, int largura, int altura) {
		setBounds(x, y, largura, altura);
	}

	@Override
	public void setHabilitado(boolean valor) {
		setEnabled(valor);
		// The inner table is enabled separately because setEnabled on the scroll pane does not
		// reach its children.
		tabela.setEnabled(valor);
	}
	
	@Override
	public void setOpaque(boolean isOpaque) {
		super.setOpaque(isOpaque);
		// tabela is assigned by a field initializer, which runs only after the JScrollPane
		// constructor, so it is null for any call made during that constructor.
		if (tabela != null) {
			tabela.setOpaque(isOpaque);
		}
		getViewport().setOpaque(isOpaque);
		repaint();
	}
	
	@Override
	public void setBackground(Color cor) {
		// A null color is ignored. A real color turns opacity on so the background is actually
		// painted, and it is applied to the viewport as well.
		if (cor != null) {
			setOpaque(true);
			super.setBackground(cor);
			getViewport().setBackground(cor);
			repaint();
		}		
	}
	
	/**
	 * 
	 * @param borda
	 * @see javax.swing.BorderFactory
	 */
	public void setBorda(Border borda) {		
		if (borda != null) {
			setBorder(borda);
		} else {
			// Null means no border, expressed as a zero-inset EmptyBorder.
			setBorder(new EmptyBorder(0,0,0,0));
		}
	}
	
	public void setTipoSelecao(int tipoSelecao) {
		tabela.setSelectionMode(tipoSelecao);
	}
	
	public void addEventoListener(EscutaTabelas escutaTabelas) {
		tabela.addMouseListener(escutaTabelas);
		tabela.addKeyListener(escutaTabelas);
	}
	
	public void removeEventoListener(EscutaTabelas escutaTabelas) {
		tabela.removeMouseListener(escutaTabelas);
		tabela.removeKeyListener(escutaTabelas);
	}
	
	public void addColuna(ColunaTabela colunaTabela) {
		if(colunaTabela != null) {
			// The new column's model index is the current column count. For example, the third
			// column added gets index 2, matching the model column appended below.
			colunaTabela.setModelIndex(tabela.getColunas().size());
			
			tabela.getColunas().add(colunaTabela);
			tabela.addColumn(colunaTabela);
			tabela.getTabelModel().addColumn(colunaTabela.getHeaderValue());
			
			// modelStructureChanged clears the sorter's comparators and sortable flags, so the
			// comparator of every column is set again, not just the new one.
			sorter.modelStructureChanged();
			
			for (int i = 0; i < tabela.getColunas().size(); i++) {
				sorter.setComparator(i, tabela.getColunas().get(i).getComparator());
			}
		}
	}
	
	public void addColuna(String nome, Class<?> tipo) {
		if ((nome != null) && (tipo != null)) {
			addColuna(new ColunaTabela(nome, tipo));	
		}	
	}
	
	/**
	 * 
	 * @param nome
	 * @param tipo
	 * @param alinhamentoHorizontal - 2 esquerda, 0 centro, 4 direita 
	 * @see
	 * javax.swing.JLabel#setHorizontalAlignment(int)
	 */
	public void addColuna(String nome, Class<?> tipo, int alinhamentoHorizontal) {
		if ((nome != null) && (tipo != null)) {
			addColuna(new ColunaTabela(nome, tipo, alinhamentoHorizontal));	
		}
	}
	
	/**
	 * 
	 * @param nome
	 * @param tipo 
	 * @param alinhamentoHorizontal - 2 esquerda, 0 centro, 4 direita 
	 * @see javax.swing.JLabel#setHorizontalAlignment(int)
	 * @param largura
	 */
	public void addColuna(String nome, Class<?> tipo, int alinhamentoHorizontal, int largura) {
		if ((nome != null) && (tipo != null)) {
			ColunaTabela colunaTabela = new ColunaTabela(nome, tipo, alinhamentoHorizontal);
			colunaTabela.setPreferredWidth(largura);
			addColuna(colunaTabela);
		}
	}
	
	public void removerColuna(String nome, Class<?> tipo) {
		// indexOf matches by header value and class. An unknown column gives -1, which
		// removerColuna(int) ignores.
		removerColuna(tabela.getColunas().indexOf(new ColunaTabela(nome, tipo)));
	}
	
	/**
	 * Remove a coluna da tabela, da lista interna de colunas e do modelo
	 * da tabela (MTable.removerColuna renumera as colunas seguintes).
	 * @param index
	 */
	public void removerColuna(int index) {
		// Out-of-range indexes, including -1, do nothing. The index counts positions in the column
		// list.
		if (index > -1 && index < tabela.getColunas().size()) {
			ColunaTabela colunaTabela = tabela.getColunas().remove(index);
			tabela.removerColuna(colunaTabela);			
		}		
	}
	
	public void addItem(Object[] registro, long id, int linha) {
		RegistroTabela registroTabela = new RegistroTabela(registro, id);
		addItem(registroTabela, linha);
	}
	
	public void addItem(Object[] registro, long id) {
		addItem(registro, id, ULTIMA_LINHA);
	}
	
	/**
	 * All records are appended to the list first, then one model row per record in the same order.
	 */
	public void addItens(List<RegistroTabela> registrosTabela) {
		tabela.getRegistros().addAll(registrosTabela);		
		for (int i = 0; i < registrosTabela.size(); i++) {
			tabela.getTabelModel().addRow(registrosTabela.get(i).getCelulas());	
		}
	}
	
	public void addItem(RegistroTabela registroTabela) {
		tabela.getTabelModel().addRow(registroTabela.getCelulas());
		tabela.getRegistros().add(registroTabela);
	}
	
	public void addItem(RegistroTabela registroTabela, int linha) {
		// ULTIMA_LINHA appends the record. A model position from 0 to the row count inserts it
		// there in both the model and the list, keeping them aligned. Any other value adds
		// nothing.
		if (linha == ULTIMA_LINHA) {
			tabela.getTabelModel().addRow(registroTabela.getCelulas());
			tabela.getRegistros().add(registroTabela);
		} else if ((linha >= 0) && (linha <= tabela.getTabelModel().getRowCount())) {
			tabela.getTabelModel().insertRow(linha, registroTabela.getCelulas());
			tabela.getRegistros().add(linha, registroTabela);
		}
	}
	
	/**
	 * 
	 * @return
	 * @see
	 * javax.swing.JTable#getSelectedRow()
	 */
	public int getSelectedIndex() {
		return tabela.getSelectedRow();
	}
	
	/**
	 * Identifica o indice da linha do modelo interno a partir do indece
	 * da linha do modelo da JTable
	 * @param index
	 * @return
	 */
	public int convertRowIndexToModel(int index) {
		// Without a sorter the view order and the model order are the same, so the index is
		// returned unchanged.
		if (tabela.getRowSorter() != null) {
			return tabela.getRowSorter().convertRowIndexToModel(index);
		} 
		return index;
	}
	
	/**
	 * Identifica o indice da linha do modelo da JTable a partir do indece
	 * da linha do modelo interno
	 * @param index
	 * @return
	 */
	public int convertRowIndexToView(int index) {
		if (tabela.getRowSorter() != null) {
			return tabela.getRowSorter().convertRowIndexToView(index);
		} 
		return index;
	}
	
	public List<Integer> getSelectedIndices() {
		List<Integer> listIndices = new ArrayList<>();
		// These are view rows and are returned without conversion to model order.
		int[] indices = tabela.getSelectedRows();
		if (indices.length > 0) {
			for (int i = 0; i < indices.length; i++) {
				listIndices.add(indices[i]);
			}
			return listIndices;
		}
		return listIndices;
	}
	
	public Long getSelectedID() {
		// The view row is converted to model order before the record list is indexed. For example,
		// with the rows sorted descending, view row 0 may be model row 4.
		int indexLista = getSelectedIndex() > -1 ? convertRowIndexToModel(getSelectedIndex()) : -1;
		if ((getSelectedIndex() > -1)
				&& (indexLista < tabela.getRegistros().size())) {
			return tabela.getRegistros().get(indexLista).getId();
		}
		return null;
	}
	
	public List<Long> getSelectedIDs() {
		List<Long> itensIDs = new ArrayList<Long>();
		int[] indices = tabela.getSelectedRows();
		for (int i = 0; i < indices.length; i++) {
			// Each selected view row is mapped to its model row before its id is read, so ids come
			// out in view order.
			int indexLista = convertRowIndexToModel(indices[i]);			
			itensIDs.add(tabela.getRegistros().get(indexLista).getId());
		}
		
		return itensIDs;
	}
	
	public RegistroTabela getSelectedItem() {
		int indexLista = getSelectedIndex() > -1 ? convertRowIndexToModel(getSelectedIndex()) : -1;
		if ((getSelectedIndex() > -1)
				&& (indexLista < tabela.getRegistros().size())) {
			return tabela.getRegistros().get(indexLista);
		}
		return null;
	}
	
	public List<RegistroTabela> getSelectedItens() {
		List<RegistroTabela> itens = new ArrayList<RegistroTabela>();
		int[] indices = tabela.getSelectedRows();
		for (int i = 0; i < indices.length; i++) {
			int indexLista = convertRowIndexToModel(indices[i]);
			itens.add(tabela.getRegistros().get(indexLista));
		}
		
		return itens;
	}
	
	public RegistroTabela getRegistro(int index) {
		// index is a view row. After conversion it must fall inside the record list, otherwise
		// null is returned.
		int indexLista = convertRowIndexToModel(index);
		if ((indexLista >= 0) 
				&& (indexLista < tabela.getRegistros().size())) {
			return tabela.getRegistros().get(indexLista);
		}
		return null;
	}
	
	public RegistroTabela getRegistro(long id) {
		for (int i = 0; i < tabela.getRegistros().size(); i++) {
			// Linear scan in model order, and the first record with the id wins.
			if (tabela.getRegistros().get(i).getId() == id) {
				return tabela.getRegistros().get(i);
			}
		}		
		return null;		
	}
	
	public void setSelectedIndex(int index) {
		try {
			// Adds to the current selection rather than replacing it. Exceptions, such as an
			// out-of-range index, are swallowed, so a bad index selects nothing.
			tabela.addRowSelectionInterval(index, index);
		} catch (Exception e) {}		
	}
	
	public void setSelectedItem(Object[] conteudos) {
		for (int i = 0; i < tabela.getRegistros().size(); i++) {
			RegistroTabela registro = tabela.getRegistros().get(i);
			// A record matches when all its cell contents equal conteudos element by element. The
			// matching model index is converted to view order before selecting.
			if (Arrays.equals(registro.celulasToConteudos(registro.getCelulas()), conteudos)) {
				setSelectedIndex(convertRowIndexToView(i));
				break;
			}
		}
	}
	
	public void setSelectedID(long id) {
		for (int i = 0; i < tabela.getRegistros().size(); i++) {
			if (tabela.getRegistros().get(i).getId() == id) {
				setSelectedIndex(convertRowIndexToView(i));
				break;
			}
		}
	}
	
	public void removerSelectedIndex() {
		if (tabela.getSelectedRow() > -1) {
			int indexLista = convertRowIndexToModel(getSelectedIndex());
			// The same model index is removed from both the list and the model, which keeps them
			// aligned.
			tabela.getRegistros().remove(indexLista);
			tabela.getTabelModel().removeRow(indexLista);
		}
	}
	
	public void removerIndex(int index) {
		if (index > -1
				&& index < tabela.getRegistros().size()) {
			// index is taken as a view row and converted to a model row before removal.
			int indexLista = convertRowIndexToModel(index);
			tabela.getRegistros().remove(indexLista);
			tabela.getTabelModel().removeRow(indexLista);			
		}
	}
	
	public void removerItem(Object[] conteudos) {
		for (int i = 0; i < tabela.getRegistros().size(); i++) {
			RegistroTabela registro = tabela.getRegistros().get(i);
			if (Arrays.equals(registro.celulasToConteudos(registro.getCelulas()), conteudos)) {
				// Here i is already a model index, so no conversion is needed.
				tabela.getRegistros().remove(i);
				tabela.getTabelModel().removeRow(i);
				break;
			}
		}
	}
	
	public void removerID(long id) {
		for (int i = 0; i < tabela.getRegistros().size(); i++) {
			if (tabela.getRegistros().get(i).getId() == id) {				
				tabela.getRegistros().remove(i);
				tabela.getTabelModel().removeRow(i);
				break;
			}
		}
	}
	
	public boolean contemID(long id) {
		for (int i = 0; i < tabela.getRegistros().size(); i++) {
			if (tabela.getRegistros().get(i).getId() == id) {
				return true;
			}
		}
		return false;
	}
	
	public boolean contem(Object[] conteudos) {
		int j = 0;
		for (int i = 0; i < tabela.getRegistros().size(); i++) {
			j = 0;
			while (j < tabela.getRegistros().get(i).getCelulas().length) {
				// Cells are compared with conteudos position by position using Objects.equals, so
				// null matches null. A row matches only if the loop runs through all its cells
				// without a break.
				if (!Objects.equals(tabela.getRegistros().get(i).getCelulas()[j].getConteudo(), conteudos[j])) {
					break;
				}
				j++;
			}
			if (j >= tabela.getRegistros().get(i).getCelulas().length) {
				return true;
			}			
		}
		return false;
	}
	
	public void clear() {
		// Model rows are removed one at a time from the top, and then the record list is emptied.
		while (tabela.getTabelModel().getRowCount() > 0) {
			tabela.getTabelModel().removeRow(0);	
		}
		tabela.getRegistros().clear();
	}
	
	public void clearSelection() {
		tabela.clearSelection();
	}
	
	public MTableCellRender getColunaCellRender(int index) {
		if (index >= 0 && index < tabela.getColunas().size()) {
			return tabela.getColunas().get(index).getCellRenderer();
		}
		return null;
	}
	
	public MTableCellRender getColunaCellRender(String nome) {
		for (int i = 0; i < tabela.getColunas().size(); i++) {
			// Returns the first column whose header value equals nome, or null if none does.
			if (tabela.getColunas().get(i).getHeaderValue().equals(nome)) {
				return tabela.getColunas().get(i).getCellRenderer();
			}
		}
		return null;
	}
	
	public ColunaTabela getColunaTabela(int  index) {
		if (index >= 0 && index < tabela.getColunas().size()) {
			return tabela.getColunas().get(index);
		}
		return null;
	}
	
	public ColunaTabela getColunaTabela(String nome) {
		for (int i = 0; i < tabela.getColunas().size(); i++) {
			if (tabela.getColunas().get(i).getHeaderValue().equals(nome)) {
				return tabela.getColunas().get(i);
			}
		}
		return null;
	}
	
	public MTableHeader getCabecalho() {
		return tabela.getTableHeader();
	}
	
	public void setCabecalhoVisivel(boolean visivel) {
		if (visivel) {
			// Hiding the header only removes it from the scroll pane's header area. It stays
			// attached to the table.
			setColumnHeaderView(tabela.getTableHeader());
		} else {
			setColumnHeaderView(null);
		}		
	}
	
	public boolean isOrdenarPeloCabecalho() {
		// True whenever the table has a row sorter, which the constructor installs. The per-column
		// sortable flags are not consulted.
		if (tabela.getRowSorter() != null) {
			return true;
		} 
		return false;
	}

	public void setOrdenarPeloCabecalho(boolean ordenarPeloCabecalho) {
		for (int i = 0; i < tabela.getColunas().size(); i++) {
			// These flags are cleared again by the next addColuna, because modelStructureChanged
			// resets them.
			sorter.setSortable(i, ordenarPeloCabecalho);
		}
		repaint();
	}
	
	public void setColunaOrdenar(int coluna, boolean ordenar) {
		if (coluna >= 0 && coluna < tabela.getColunas().size()) {
			sorter.setSortable(coluna, ordenar);
		}
		repaint();
	}

	public class EscutaCabecalho extends MouseAdapter {
		
		@Override
		public void mouseClicked(MouseEvent mouseEvent) {
		    // Clique com o botão direito no cabeçalho desfaz a ordenação
		    if (mouseEvent.getButton() == MouseEvent.BUTTON3) {		    			        
		    	// Setting the sort keys to null returns the rows to model order.
		    	sorter.setSortKeys(null);		    	
		    }
		}
	}
	
	public MTable getMComponente() {
		return tabela;
	}
	
	public TableRowSorter<MTableModel> getSorter() {
		return sorter;
	}

}
