package swing.componentes.mGrupo.mGrupoCheck;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingConstants;

import swing.componentes.mCaixa.caixaCheck.MCaixaCheck;
import swing.componentes.mGrupo.MGrupoElementoID;
import swing.containers.grupo.MGrupo;

/**
 * Group of check boxes, each paired with an id through MGrupoElementoID; elementos and the
 * inherited componentes list grow in the same order.
 */
public class MGrupoCheck extends MGrupo {

	private static final long serialVersionUID = 1L;

	// objetos de acesso interno
	public static final int HORIZONTAL = 1; 
	public static final int VERTICAL = 2;

	// objetos de acesso 
	private List<MGrupoElementoID> elementos = new ArrayList<MGrupoElementoID>(); // elementos que serao utilizados no grupo
	private int espacamentoGrupo = 20; // valor default do espacamento entre os os componentes
	
	// construtor
	public MGrupoCheck(List<MGrupoElementoID> elementos, int alinhamentoGrupo, int espacamentoGrupo){
		setLayout(null);
		setOpaque(true);
	
		this.espacamentoGrupo = espacamentoGrupo; // atribui o espacamento entre os componentes do grupo
		MCaixaCheck caixaCheck = null;
		
		// percorre os elementos passados
		for(int i=0; i<elementos.size(); i++){
			caixaCheck = (MCaixaCheck) elementos.get(i).getMComponente(); // recupera o componente do elemento atual
			// The caller's elements are copied into this group's own list, so later changes to the
			// passed list do not affect it.
			this.elementos.add(elementos.get(i)); // adiciona o elemento
			
			// alinhamento do grupo, horizontal ou vertical
			// adiciona no grupo
			if (alinhamentoGrupo == HORIZONTAL) {
				setAlinhamento(SwingConstants.HORIZONTAL);
				addComponente(caixaCheck, espacamentoGrupo);
				
			} else if (alinhamentoGrupo == VERTICAL) {
				setAlinhamento(SwingConstants.VERTICAL);
				addComponente(caixaCheck, espacamentoGrupo);
				
			} else {
				setAlinhamento(SwingConstants.HORIZONTAL);
				addComponente(caixaCheck, espacamentoGrupo);
			}
		}
	}
	
	/**
	 * Starts empty; items are added with addItem.
	 */
	public MGrupoCheck(int alinhamentoGrupo, int espacamentoGrupo){
		this.espacamentoGrupo = espacamentoGrupo; // atribui o espacamento entre os componentes do grupo
		
		// alinhamento do grupo
		if (alinhamentoGrupo == HORIZONTAL) {
			setAlinhamento(SwingConstants.HORIZONTAL);
		} else if (alinhamentoGrupo == VERTICAL) {
			setAlinhamento(SwingConstants.VERTICAL);
		} else {
			setAlinhamento(SwingConstants.HORIZONTAL);
		}
	}
	
	// metodos
	public void setPosicao(int x, int y){
		setLocation(x, y);
	}
	
	public void setHabilitado(boolean valor){
		setEnabled(valor);
		
		for(int i=0; i<elementos.size(); i++)
			((MCaixaCheck)elementos.get(i).getMComponente()).setHabilitado(valor); // recupera o objeto MCaixaCheck e altera o status do mesmo
	}
	
	// adiciona um item no grupo
	public void addItem(String nome, int alinhamento, int espacamentoLabel, long id){
		MCaixaCheck mcaixaCheck = new MCaixaCheck(nome, alinhamento, espacamentoLabel);
		elementos.add(new MGrupoElementoID(mcaixaCheck, Long.valueOf(id))); // dados
		// New items take the current group spacing, so later setEspacamentoGrupo calls update them
		// too.
		addComponente(mcaixaCheck, espacamentoGrupo); // interface
	}

	// remove o item do grupo pelo nome
	public void removerItem(String nome){
		for(int i=0; i<elementos.size(); i++){
			MCaixaCheck mcaixaCheck = (MCaixaCheck) elementos.get(i).getMComponente(); // recupera o objeto MCheck
				
			// verifica se a label do check e igual ao parametro passado no metodo
			if (mcaixaCheck.getMLabel().getText().equals(nome)){
				remove(elementos.remove(i).getMComponente()); // remove o objeto da interface, remove os dados dos elementos
				componentes.remove(i); // remove o objeto do layout do grupo
				break; 
			}
		}
		
		definirTamanhoGrupo(); // define o tamanho do grupo
		repaint(); // redesenha o componente
	}

	// remove o item por index
	public void removerIndex(int index){
		// An index outside 0..size-1 throws IndexOutOfBoundsException from List.remove.
		remove(elementos.remove(index).getMComponente());
		componentes.remove(index);
		
		definirTamanhoGrupo();
		repaint();
	}
	
	//RETORNO DE VALORES (GETS)
	public MCaixaCheck getItem(String nome){
		for(int i=0; i<elementos.size(); i++){
			MCaixaCheck mcaixaCheck = (MCaixaCheck) elementos.get(i).getMComponente(); // recupera o objeto MCheck

			// verifica se a label do check e igual ao nome
			if (mcaixaCheck.getMLabel().getText().equals(nome)) 
				return mcaixaCheck; // retorna o objeto MCheck
		}
		
		return null;
	}
	
	/**
	 * Returns the first checked position only, or -1 when nothing is checked.
	 */
	public int getSelectedIndex(){
		for(int i=0; i<elementos.size(); i++){
			MCaixaCheck mcaixaCheck = (MCaixaCheck) elementos.get(i).getMComponente(); // recupera o objeto MCheck

			// verifica se o check esta marcado
			if (mcaixaCheck.getMComponente().isSelected()) 
				return i;
		}
		
		return -1;
	}
	
	public List<Integer> getSelectedIndices(){
		List<Integer> selecionados = new ArrayList<Integer>();
		
		for(int i=0; i<elementos.size(); i++){
			MCaixaCheck mcaixaCheck = (MCaixaCheck) elementos.get(i).getMComponente(); // recupera o objeto MCheck

			// verifica se o check esta marcado
			if (mcaixaCheck.getMComponente().isSelected()) 
				selecionados.add(i);
		}
		
		return selecionados;
	}
	
	/**
	 * Returns null when nothing is checked; with several checked, only the first one's id.
	 */
	public Long getSelectedID(){
		int index = getSelectedIndex();
		
		if (index >= 0)
			return elementos.get(index).getId();
		else
			return null;
	}
	
	public List<Long> getSelectedIDs(){
		List<Long> selecionados = new ArrayList<Long>();
		
		for(int i=0; i<elementos.size(); i++){
			MCaixaCheck mcaixaCheck = (MCaixaCheck) elementos.get(i).getMComponente(); // recupera o objeto MCheck

			// verifica se o check esta marcado
			if (mcaixaCheck.getMComponente().isSelected()) 
				selecionados.add(elementos.get(i).getId());
		}
		
		return selecionados;
	}
	
	/**
	 * Returns the label text of the first checked item, or null.
	 */
	public Object getSelectedItem(){
		int index = getSelectedIndex();
		
		if (index >= 0){
			MCaixaCheck mcaixaCheck = (MCaixaCheck) elementos.get(index).getMComponente(); // recupera o objeto MCheck
			return mcaixaCheck.getMLabel().getText(); // retorna a label selecionada
		} else {
			return null;
		}
	}
	
	// retorna a lista com os status dos checks, marcados e desmarcados
	public boolean[] getChecksStatus(){
		// Positions that are not checked keep Java's default false.
		boolean[] selecionados = new boolean[elementos.size()];
		
		for(int i=0; i<elementos.size(); i++){
			MCaixaCheck mcaixaCheck = (MCaixaCheck) elementos.get(i).getMComponente(); // recupera o objeto MCheck
			
			// verifica se o check esta marcado
			if (mcaixaCheck.getMComponente().isSelected()) 
				selecionados[i] = true; // marca a posicao no array
		}
		
		return selecionados;
	}
	
	// define um valor selecionado
	public void setSelectedIndex(int index){
		// A bad index is silently ignored. Other checks are never cleared, so selections add up.
		try {
			MCaixaCheck mcaixaCheck = (MCaixaCheck) elementos.get(index).getMComponente(); // recupera o objeto MCheck
			mcaixaCheck.getMComponente().setSelected(true);
		} catch (Exception e) {
		}
	}
	
	// define um valor selecionado pelo id
	public void setSelectedID(Long id){
		for(int i=0; i<elementos.size(); i++){
			// Every element with this id is checked, not just the first.
			if (elementos.get(i).getId().equals(id)) 
				setSelectedIndex(i); // marca o item
		}
	}
	
	// define um valor selecionado
	public void setSelectedItem(Object conteudo){
		// Every item whose label equals conteudo is checked.
		for(int i=0; i<elementos.size(); i++){
			MCaixaCheck mcaixaCheck = (MCaixaCheck) elementos.get(i).getMComponente(); // recupera o objeto MCheck
			
			// verifica se a label do check e igual ao conteudo
			if (mcaixaCheck.getMLabel().getText().equals(conteudo)) 
				setSelectedIndex(i); // marca o item
		}
	}

	// limpa as selecoes de todos os elementos
	public void clearSelection(){
		for(int i=0; i<elementos.size(); i++){
			MCaixaCheck mcaixaCheck = (MCaixaCheck) elementos.get(i).getMComponente(); // recupera o objeto MCheck
			mcaixaCheck.getMComponente().setSelected(false);
		}
	}
	
	// Altera o alinhamento horizontal do label de todos os elementos da lista
	public void setHorizontalAlignment(int alinhamento){
		for(int i=0; i<elementos.size(); i++){
			MCaixaCheck mcaixaCheck = (MCaixaCheck) elementos.get(i).getMComponente(); // recupera o objeto MCheck
			mcaixaCheck.getMLabel().setHorizontalAlignment(alinhamento); // alinhamento do label
		}
	}
	
	// Altera o alinhamento vertical do label de todos os elementos da lista
	public void setVerticalAlignment(int alinhamento){
		for(int i=0; i<elementos.size(); i++){
			MCaixaCheck mcaixaCheck = (MCaixaCheck) elementos.get(i).getMComponente(); // recupera o objeto MCheck
			mcaixaCheck.getMLabel().setVerticalAlignment(alinhamento); // alinhamento do label
		}
	}
	
	// Altera a cor do label
	public void setForeground(Color cor) {
		// The null test covers calls made while a superclass constructor is still running, before
		// the field initializer has created elementos.
		if (elementos != null)
			for(int i=0; i<elementos.size(); i++){
				MCaixaCheck mcaixaCheck = (MCaixaCheck) elementos.get(i).getMComponente(); // recupera o objeto MCheck
				mcaixaCheck.getMLabel().setForeground(cor); // altera a cor do label
			}
    }
	
	// Altera a fonte do label
	public void setFont(Font fonte){
		if (elementos != null)
			for(int i=0; i<elementos.size(); i++){
				MCaixaCheck mcaixaCheck = (MCaixaCheck) elementos.get(i).getMComponente(); // recupera o objeto MCheck
				mcaixaCheck.getMLabel().setFont(fonte); // altera a fonte do label
			}
	}
	
	/**
	 * index follows the order in which components were added to the group.
	 */
	public void setEspacamentoIndividual(int index, int espacamento){
		componentes.get(index).setEspacamento(espacamento);
		
		definirTamanhoGrupo();
	}
	
	/**
	 * Returns the internal list itself, not a copy.
	 */
	public List<MGrupoElementoID> getElementos() {
		return elementos;
	}

	public int getEspacamentoGrupo() {
		return espacamentoGrupo;
	}

	/**
	 * Resets every component's spacing, overwriting values set with setEspacamentoIndividual.
	 */
	public void setEspacamentoGrupo(int espacamentoGrupo) {
		this.espacamentoGrupo = espacamentoGrupo;

		// organiza o espacamento entre os elementos
		for(int i=0; i<componentes.size(); i++)
			componentes.get(i).setEspacamento(espacamentoGrupo);// altera o espacamento
		
		definirTamanhoGrupo();
	}
}
