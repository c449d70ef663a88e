package swing.componentes.mComponente.list;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import swing.componentes.Elemento;
import swing.componentes.mComponente.MComponente;
import swing.eventos.lista.EscutaListas;

/**
 * Scroll pane around a JList whose model shows only the elements matching the current filter text.
 * Every index this class takes or returns is a position in the filtered list, not in the full
 * element list.
 */
public class MLista extends JScrollPane implements MComponente {

	private static final long serialVersionUID = 1L;

	/**
	 * Constantes que representam o tipo de ordenação.
	 */
	public static final int CRESCENTE = 123;
	public static final int DECRESCENTE = 321;

	/**
	 * Constantes que representam os tipos de seleção possiveis da lista.
	 */
	public static final int SELECAO_SIMPLES = 1003;
	public static final int SELECAO_MULTIPLA = 1004;

	/**
	 * Non-static inner class because filter() reads the outer caseSensitive flag. listaElementos
	 * holds every element and listaFiltrada is the view the JList shows, rebuilt from it by each
	 * filter() call.
	 */
	public class FiltraJListModel extends AbstractListModel implements DocumentListener {

		private static final long serialVersionUID = 1L;
		private List<Elemento> listaElementos = new ArrayList<Elemento>();
		private List<Elemento> listaFiltrada = new ArrayList<Elemento>();
		/**
		 * Last text received from a document; refilters after adds and removes reuse it so the
		 * visible subset keeps matching what the user typed.
		 */
		private String ultimoFiltro = "";

		public void addElement(Elemento elemento) {
			this.listaElementos.add(elemento);
			this.filter(ultimoFiltro);
		}

		/**
		 * Adds without refiltering, so a batch of adds costs one filter pass. The element stays
		 * hidden until filtraUltimo() or another refilter runs.
		 */
		public void addMuitosElementos(Elemento elemento) {
			this.listaElementos.add(elemento);
		}

		public void filtraUltimo() {
			this.filter(ultimoFiltro);
		}

		public void clear() {
			this.listaFiltrada.clear();
			this.listaElementos.clear();
			this.filter(ultimoFiltro);
		}

		@Override
		public int getSize() {
			return this.listaFiltrada.size();
		}

		@Override
		public Elemento getElementAt(int index) {
			Elemento returnValue;
			// An index past the filtered list returns null instead of throwing.
			if (index < this.listaFiltrada.size()) {
				returnValue = this.listaFiltrada.get(index);
			} else {
				returnValue = null;
			}
			return returnValue;
		}

		public void filter(String search) {
			this.listaFiltrada.clear();
			for (Elemento element : this.listaElementos) {
				// Changing caseSensitive does not refilter by itself; the new mode applies on the
				// next filter() call.
				if (caseSensitive == true) {
					if (element.toString().indexOf(search, 0) != -1) {
						this.listaFiltrada.add(element);
					}
				} else {
					// Both sides are upper-cased, so matching ignores case.
					if (element.toString().toUpperCase().indexOf(search.toUpperCase(), 0) != -1) {
						this.listaFiltrada.add(element);
					}
				}
			}
			// The whole filtered list is rebuilt, so one change event over the full range lets the
			// JList repaint every row.
			this.fireContentsChanged(this, 0, this.getSize());
			// The old indices would point at other rows of the filtered list, or past its end.
			clearSelection();
		}

		/**
		 * This method is called when some characters have been added to the model.
		 */
		public void insertUpdate(DocumentEvent e) {
			Document doc = e.getDocument();
			try {
				// Reads the document's full text, not only the edited part, so the filter always
				// equals the field's current content.
				ultimoFiltro = doc.getText(0, doc.getLength());
				this.filter(ultimoFiltro);
			} catch (BadLocationException ble) {
				System.err.println("Bad location: " + ble);
			}
		}

		/**
		 * This method is called when some characters have been removed from the model.
		 */
		public void removeUpdate(DocumentEvent e) {
			Document doc = e.getDocument();
			try {
				ultimoFiltro = doc.getText(0, doc.getLength());
				this.filter(ultimoFiltro);
			} catch (BadLocationException ble) {
				System.err.println("Bad location: " + ble);
			}
		}

		/**
		 * Not used, plain text components do not fire these events.
		 */
		public void changedUpdate(DocumentEvent e) {
		}

		/*
		 * Getters e Setters
		 */
		public List<Elemento> getListaElementos() {
			return listaElementos;
		}

		public void setListaElementos(List<Elemento> listaElementos) {
			this.listaElementos = listaElementos;
		}

		public List<Elemento> getListaFiltrada() {
			return listaFiltrada;
		}

		public void setListaFiltrada(List<Elemento> listaFiltrada) {
			this.listaFiltrada = listaFiltrada;
		}

	}

	private FiltraJListModel filtraJListModel = new FiltraJListModel();
	private JList list = new JList(filtraJListModel);
	private Color corLinhasImpares = Color.WHITE;
	private Color corLinhasPares = Color.WHITE;
	private Color corSelecao = new Color(184, 207, 229);
	private Font fontLinhasImpares = new Font("Dialog", Font.PLAIN, 12);
	private Font fontLinhasPares = new Font("Dialog", Font.PLAIN, 12);
	private Font fontSelecao = new Font("Dialog", Font.PLAIN, 12);
	private Color corFontLinhasImpares = Color.BLACK;
	private Color corFontLinhasPares = Color.BLACK;
	private Color corFontSelecao = Color.BLACK;
	private boolean caseSensitive = false;
	private int tipoSelecao = SELECAO_MULTIPLA;

	public MLista() {
		super();
		this.setTamanho(100, 100);
		this.setViewportView(list);
		list.setCellRenderer(new ListCellRenderer() {
			private DefaultListCellRenderer defaultRenderer = new DefaultListCellRenderer();

			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				// Index is 0-based, so the first row uses the "Pares" colours and font. The
				// selection style is applied afterwards, so it overrides the row style.
				Component component = defaultRenderer.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				if (component instanceof JComponent) {
					if ((index % 2) == 0) {
						component.setBackground(corLinhasPares);
						component.setForeground(corFontLinhasPares);
						component.setFont(fontLinhasPares);
					} else {
						component.setBackground(corLinhasImpares);
						component.setForeground(corFontLinhasImpares);
						component.setFont(fontLinhasImpares);
					}
					if (isSelected) {
						component.setBackground(corSelecao);
						component.setForeground(corFontSelecao);
						component.setFont(fontSelecao);
					}
					// Selected rows are forced opaque so the selection colour shows even when the
					// list is transparent.
					if (isSelected) {
						((JComponent) component).setOpaque(true);
					} else {
						((JComponent) component).setOpaque(list.isOpaque());
					}
				}
				return component;
			}
		});
	}

	public void setTamanho(int largura, int altura) {
		this.setSize(largura, altura);
	}

	public void setPosicao(int x, int y) {
		this.setLocation(x, y);
	}

	public void setLimites(int x, int y, int largura, int altura) {
		this.setBounds(x, y, largura, altura);
	}

	/**
	 * Both the pane and the inner JList are switched, because setFiltro checks the pane's
	 * isEnabled().
	 */
	public void setHabilitado(boolean valor) {
		this.setEnabled(valor);
		this.list.setEnabled(valor);
	}

	public void setTipoSelecao(int tipoSelecao) {
		this.tipoSelecao = tipoSelecao;
		if (this.tipoSelecao == SELECAO_SIMPLES) {
			this.list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		} else {
			this.list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		}
	}

	/**
	 * Adiciona um novo elemento com o conteúdo e o id informados.
	 * 
	 * @param Object conteudo
	 * @param long id
	 */
	public void addItem(Object conteudo, long id) {
		// carregaLista refilters so the new item appears if it matches, and it clears the
		// selection because visible indices may shift.
		this.filtraJListModel.getListaElementos().add(new Elemento(conteudo, id));
		this.carregaLista();
	}

	/**
	 * Substitui a lista de elementos pela lista passada no parâmetro.
	 * 
	 * @param List<Elemento> itens
	 */
	public void addItens(List<Elemento> itens) {
		// The model keeps the caller's list object itself. Later adds, removes and sorts through
		// this class change that same list.
		this.filtraJListModel.setListaElementos(itens);
		this.carregaLista();
	}

	/**
	 * Limpa list da interface.
	 */
	public void clear() {
		this.filtraJListModel.getListaElementos().clear();
		this.carregaLista();
	}

	/**
	 * Executa o filtro mantendo o conteúdo atual aplicado no model da lista.
	 */
	public void carregaLista() {
		this.filtraJListModel.filtraUltimo();
		// The selection is cleared after refiltering because old indices may now point to
		// different elements.
		this.clearSelection();
	}

	/**
	 * Remove todas as seleções na jlist
	 */
	public void clearSelection() {
		list.clearSelection();
	}

	/**
	 * Retorna o indice selecionado.
	 * 
	 * @return index
	 */
	public int getSelectedIndex() {
		return list.getSelectedIndex();
	}

	/**
	 * Retorna a lista dos indices selecionados.
	 * 
	 * @return List<Integer> indices
	 */
	public List<Integer> getSelectedIndices() {
		List<Integer> listIndices = new ArrayList<Integer>();
		int[] indices = list.getSelectedIndices();
		if (indices.length > 0) {
			for (int i = 0; i < indices.length; i++) {
				listIndices.add(indices[i]);
			}
			return listIndices;
		}
		return listIndices;
	}

	/**
	 * Retorna o ID do elemento filtrado no indice atual.
	 * 
	 * @return Long id
	 */
	public Long getSelectedID() {
		// The index is checked against the filtered list, because that is the list the selection
		// refers to.
		if (getSelectedIndex() > -1 && getSelectedIndex() < this.filtraJListModel.getListaFiltrada().size()) {
			return this.filtraJListModel.getListaFiltrada().get(this.getSelectedIndex()).getId();
		} else {
			return null;
		}
	}

	/**
	 * Retorna a lista de ids dos elementos selecionados.
	 * 
	 * @return List<Long> itensIDs
	 */
	public List<Long> getSelectedIDs() {
		List<Long> itensIDs = new ArrayList<Long>();
		int[] indices = list.getSelectedIndices();
		if (indices.length > 0) {
			for (int i = 0; i < indices.length; i++) {
				itensIDs.add(this.filtraJListModel.getListaFiltrada().get(indices[i]).getId());
			}
			return itensIDs;
		}
		return itensIDs;
	}

	/**
	 * Retorna o item selecionado.
	 * 
	 * @return Object conteudo
	 */
	public Object getSelectedItem() {
		if (getSelectedIndex() > -1 && getSelectedIndex() < this.filtraJListModel.getListaFiltrada().size()) {
			return this.filtraJListModel.getListaFiltrada().get(this.getSelectedIndex()).getConteudo();
		} else {
			return null;
		}
	}

	/**
	 * Retorna a lista de itens selecionados.
	 * 
	 * @return List<Object> itensDescricao
	 */
	public List<Object> getSelectedItens() {
		List<Object> itensDescricao = new ArrayList<Object>();
		int[] indices = list.getSelectedIndices();
		if (indices.length > 0) {
			for (int i = 0; i < indices.length; i++) {
				itensDescricao.add(this.filtraJListModel.getListaFiltrada().get(indices[i]).getConteudo());
			}
			return itensDescricao;
		}
		return itensDescricao;
	}

	/**
	 * Seta o indice passado no parâmetro como selecionado.
	 * 
	 * @param int index
	 */
	public void setSelectedIndex(int index) {
		try {
			list.setSelectedIndex(index);
		} catch (Exception e) {
		}
	}

	/**
	 * Seta a lista passada no parâmetro como selecionados.
	 * 
	 * @param List<Integer> indices
	 */
	public void setSelectedIndices(List<Integer> listIndices) {
		int[] indices = new int[listIndices.size()];
		for (int i = 0; i < listIndices.size(); i++) {
			indices[i] = listIndices.get(i).intValue();
		}
		try {
			list.setSelectedIndices(indices);
		} catch (Exception e) {
		}
	}

	/**
	 * Seta o item passado no parâmetro como selecionado.
	 * 
	 * @param Object conteudo
	 */
	public void setSelectedItem(Object conteudo) {
		for (int i = 0; i < this.filtraJListModel.getListaFiltrada().size(); i++) {
			if (this.filtraJListModel.getListaFiltrada().get(i).getConteudo().equals(conteudo)) {
				setSelectedIndex(i);
				return;
			}
		}
	}

	/**
	 * Seta a lista de itens passada no parâmetro como selecionados.
	 * 
	 * @param List<Object> conteudos
	 */
	public void setSelectedItens(List<Object> conteudos) {
		int[] indices = new int[conteudos.size()];
		// -1 is skipped by the JList, so what is not found selects nothing.
		Arrays.fill(indices, -1);

		for (int i = 0; i < conteudos.size(); i++) {
			for (int j = 0; j < this.filtraJListModel.getListaFiltrada().size(); j++) {
				if (this.filtraJListModel.getListaFiltrada().get(j).getConteudo().equals(conteudos.get(i))) {
					indices[i] = j;
				}
			}
		}

		try {
			list.setSelectedIndices(indices);
		} catch (Exception e) {
		}
	}

	/**
	 * Seta o item atrelado ao id informado como selecionado.
	 * 
	 * @param Long id
	 */
	public void setSelectedID(Long id) {
		for (int i = 0; i < this.filtraJListModel.getListaFiltrada().size(); i++) {
			if (this.filtraJListModel.getListaFiltrada().get(i).getId() == id.longValue()) {
				setSelectedIndex(i);
				return;
			}
		}
	}

	/**
	 * Seta a lista de ids informada como selecionados.
	 * 
	 * @param List<Long> ids
	 */
	public void setSelectedIDs(List<Long> ids) {
		int[] indices = new int[ids.size()];
		// -1 is skipped by the JList, so what is not found selects nothing.
		Arrays.fill(indices, -1);

		for (int i = 0; i < ids.size(); i++) {
			for (int j = 0; j < this.filtraJListModel.getListaFiltrada().size(); j++) {
				if (this.filtraJListModel.getListaFiltrada().get(j).getId().equals(ids.get(i))) {
					indices[i] = j;
				}
			}
		}

		try {
			list.setSelectedIndices(indices);
		} catch (Exception e) {
		}
	}

	/**
	 * Remove o elemento no indice informado.
	 * 
	 * @param int index
	 * @return Elemento
	 */
	public Elemento removeIndex(int index) {
		Elemento elemento = null;
		try {
			if (index < this.filtraJListModel.getListaFiltrada().size()) {
				elemento = this.filtraJListModel.getListaFiltrada().get(index);
				for (int i = 0; i < this.filtraJListModel.getListaElementos().size(); i++) {
					// Compares by reference, so the exact displayed instance is removed from the
					// full list, not another element that is equal to it.
					if (this.filtraJListModel.getListaElementos().get(i) == elemento) {
						elemento = this.filtraJListModel.getListaElementos().remove(i);
						break;
					}
				}
				// Refiltering also clears the selection.
				this.filtraJListModel.filtraUltimo();
				return elemento;
			}
		} catch (Exception e) {
			return null;
		}
		return elemento;
	}

	/**
	 * Remove o elemento com o id informado.
	 * 
	 * @param Long id
	 * @return Elemento
	 */
	public Elemento removeID(Long id) {
		Elemento elemento = null;
		for (int i = 0; i < this.filtraJListModel.getListaElementos().size(); i++) {
			// Only the first element with this id is removed.
			if (this.filtraJListModel.getListaElementos().get(i).getId() == id.longValue()) {
				elemento = this.filtraJListModel.getListaElementos().remove(i);
				break;
			}
		}
		this.filtraJListModel.filtraUltimo();
		return elemento;
	}

	/**
	 * Remove elemento com o conteudo passado no parâmetro.
	 * 
	 * @param Object conteudo
	 * @return Elemento
	 */
	public Elemento removeItem(Object conteudo) {
		Elemento elemento = null;
		for (int i = 0; i < this.filtraJListModel.getListaElementos().size(); i++) {
			if (this.filtraJListModel.getListaElementos().get(i).getConteudo().equals(conteudo)) {
				elemento = this.filtraJListModel.getListaElementos().remove(i);
				break;
			}
		}
		this.filtraJListModel.filtraUltimo();
		return elemento;
	}

	/**
	 * Retorna elemento exibendo no indice (posicao) informado.
	 * 
	 * @param int posicao
	 * @return Elemento
	 */
	public Elemento getElementoExibidoPosicao(int posicao) {
		return this.filtraJListModel.getElementAt(posicao);
	}

	/**
	 * Faz a configuração de ordenação na lista de elementos de acordo com o parâmetro passado.
	 * ATENÇÃO!!! Este método modifica tanto a lista de elementos principal como a lista filtrada.
	 * NÃO utilize este método se quiser um order personalizada na lista de filtros.
	 * 
	 * CRESCENTE = 123
	 * DECRESCENTE = 321
	 */
	public void setOrdenar(int tipoOrdenacao) {
		// Any value other than DECRESCENTE sorts ascending. Collections.sort needs
		// Elemento to be Comparable. The filtered list is rebuilt from the sorted full list, so it
		// inherits the order.
		if (tipoOrdenacao == DECRESCENTE) {
			Collections.sort(this.filtraJListModel.getListaElementos(), Collections.reverseOrder());
		} else {
			Collections.sort(this.filtraJListModel.getListaElementos());
		}
		this.carregaLista();
	}

	/**
	 * Faz a configuração do filtro passado no parâmetro na lista.
	 * 
	 * @param string
	 */
	public void setFiltro(String string) {
		// Does nothing while disabled. The string is not stored in ultimoFiltro, so the next add,
		// remove or carregaLista refilters with the last document text instead.
		if (isEnabled()) {
			filtraJListModel.filter(string);
		}
	}

	/*
	 * Setters e Getters
	 */
	public void setCorLinhasImpares(Color corLinhasImpares) {
		this.corLinhasImpares = corLinhasImpares;
		this.list.repaint();
	}

	public void setCorFontLinhasImpares(Color corFontLinhasImpares) {
		this.corFontLinhasImpares = corFontLinhasImpares;
		this.list.repaint();
	}

	public void setFontLinhasImpares(Font fontLinhasImpares) {
		this.fontLinhasImpares = fontLinhasImpares;
		this.list.repaint();
	}

	public void setCorLinhasPares(Color corLinhasPares) {
		this.corLinhasPares = corLinhasPares;
		this.list.repaint();
	}

	public void setCorFontLinhasPares(Color corFontLinhasPares) {
		this.corFontLinhasPares = corFontLinhasPares;
		this.list.repaint();
	}

	public void setFontLinhasPares(Font fontLinhasPares) {
		this.fontLinhasPares = fontLinhasPares;
		this.list.repaint();
	}

	public void setCorSelecao(Color corSelecao) {
		this.corSelecao = corSelecao;
		this.list.repaint();
	}

	public void setCorFontSelecao(Color corFontSelecao) {
		this.corFontSelecao = corFontSelecao;
		this.list.repaint();
	}

	public void setFontSelecao(Font fontSelecao) {
		this.fontSelecao = fontSelecao;
		this.list.repaint();
	}

	public void setOpaque(boolean valor) {
		super.setOpaque(valor);
		getViewport().setOpaque(valor);
		// list is null when this runs from the JScrollPane constructor, before this class's fields
		// are initialised.
		if (list != null) {
			list.setOpaque(valor);
			list.repaint();
		}
	}

	public void addEventoListener(EscutaListas escutaListas) {
		// EscutaListas is registered as both a mouse and a key listener, so it must implement both
		// interfaces.
		this.list.addMouseListener(escutaListas);
		this.list.addKeyListener(escutaListas);
	}

	public JList getList() {
		return list;
	}

	public void setList(JList list) {
		// Only the field changes. The viewport, renderer and model stay on the JList created at
		// construction.
		this.list = list;
	}

	public FiltraJListModel getFiltraJListModel() {
		return filtraJListModel;
	}

	public void setFiltraJListModel(FiltraJListModel filtraJListModel) {
		// Only the field changes. The JList keeps the model it was built with and does not show
		// this one.
		this.filtraJListModel = filtraJListModel;
	}

	public boolean isCaseSensitive() {
		return caseSensitive;
	}

	public void setCaseSensitive(boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}

	public int getTipoSelecao() {
		return tipoSelecao;
	}

	/**
	 * Retorna a lista de elementos contida na lista.
	 * Esta lista não é filtrada, então sempre vai listar todos os elementos existentes.
	 * 
	 * @return List<Elemento> listaElementos
	 */
	public List<Elemento> getListaElementos() {
		return filtraJListModel.getListaElementos();
	}

	/**
	 * Retorna a lista de elementos atual contida na lista.
	 * Esta lista é filtrada de acordo com a função de filtro da lista.
	 * 
	 * @return List<Elemento> listaFiltrada
	 */
	public List<Elemento> getListaFiltrada() {
		return filtraJListModel.getListaFiltrada();
	}

}
