package swing.componentes.mComponente.campoTexto;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

import swing.componentes.mComponente.MComponente;
import swing.componentes.mComponente.campoTexto.mascaras.MCampoTextoMascaraBase;
import swing.eventos.key.EscutaCampoTextos;

/**
 * Um clone melhorado do JTextField
 * 
 */
public class MCampoTexto extends JTextField implements MComponente {

	private static final long serialVersionUID = 1L;

	/*********************************************************
	 * Flags de configuração *
	 *********************************************************/

	/**
	 * Flag configuração do componente
	 */
	public static final int TIPO_LIVRE = 1010;
	/**
	 * Only one of these types filters keys at a time; any other value, including TIPO_LIVRE,
	 * accepts every key.
	 */
	public static final int TIPO_NUMERO_NATURAL = 1011;
	public static final int TIPO_NUMERO_REAL = 1012;
	public static final int TIPO_LETRA = 1013;
	

	/**
	 * Any formato value other than 1 or 2 leaves the case of typed letters unchanged.
	 */
	public static final int FORMATO_TEXTO_MAIUSCULO = 1;
	public static final int FORMATO_TEXTO_PRIMEIRA_MAIUSCULO = 2;
	public static final int FORMATO_TEXTO_LIVRE = 3;

	/**
	 * Variavel que guarda o tipo de configuração do componente
	 */
	private int tipo = TIPO_LIVRE;
	/**
	 * Variavel que guarda o formato do texto
	 */
	private int formato = FORMATO_TEXTO_LIVRE;
	/**
	 * Variavel que guarda o texto da mascara
	 */
	private String mascaraTexto = new String();
	
	/**
	 * Variavel que guarda a cor do texto da mascara
	 */
	private Color mascaraCor = new Color(195, 195, 195);
	/**
	 * Objeto mascara para usar 
	 */
	private MCampoTextoMascaraBase mascara = null;
	
	
	/**
	 * Variavel que guarda a cor do texto de digitação
	 */
	private Color corTexto = Color.BLACK;
	/**
	 * auto Selecionar o texto, ou não
	 */
	private boolean autoSelectText = false;
	/**
	 * Instancia a classe de escuta para este componente
	 */
	private EscutaTextFields escutaTextFields = new EscutaTextFields();
	/**
	 * Instancia a classe de escuta para este componente
	 */
	private EscutaFocus escutaFocus = new EscutaFocus();

	

	/* =============================================================
	 * Metodos de configuração do componente
	 ============================================================= */

	/**
	 * Construtor padrão
	 */
	public MCampoTexto(int tipo) {
		this.tipo = tipo;
		// Both constructors end here, so the size and the internal listeners are the same whatever
		// tipo and formato are given.
		this.construtor();// chama o método construtor
	}

	/**
	 * Construtor padrão
	 */
	public MCampoTexto(int tipo, int formato) {
		this.tipo = tipo;
		this.formato = formato;
		this.construtor();// chama o método construtor
	}

	/**
	 * Método construtor
	 */
	private void construtor() {
		this.setTamanho(100, 20);

		this.addKeyListener(this.escutaTextFields);
		this.addFocusListener(this.escutaFocus);
	}


	/* =============================================================
	 * Modificadores do Componente
	 ============================================================= */
	
	/*************************************************
	 * Muda tamanho do componente *
	 *************************************************/
	@Override
	public void setTamanho(int largura, int altura) {
		this.setSize(largura, altura);
	}

	/*************************************************
	 * Muda Posição do componente *
	 *************************************************/
	@Override
	public void setPosicao(int x, int y) {
		this.setLocation(x, y);
	}

	/*************************************************
	 * Muda Limites do componente *
	 *************************************************/
	@Override
	public void setLimites(int x, int y, int largura, int altura) {
		this.setBounds(x, y, largura, altura);

	}

	/*************************************************
	 * Muda Estado (habilitado) do componente *
	 *************************************************/
	@Override
	public void setHabilitado(boolean valor) {
		this.setEnabled(valor);
	}

	/*************************************************
	 * seleciona todoo texto do componente *
	 *************************************************/
	public void selecionarTexto() {
		this.setSelectionStart(0);
		this.setSelectionEnd(this.getText().length());
	}

	/**
	 * Método usado para setar a seleção automatica do texto
	 * 
	 * @param valor
	 */
	public void setAutoSelecionarTexto(boolean valor) {
		this.autoSelectText = valor;
	}

	/* =============================================================
	 * OUTROS MÉTODOS
	 ============================================================= */
	/**
	 * Método usado para a limpeza do componente
	 */
	public void limpar() {
		if (!this.mascaraTexto.equals("")) {
			this.setText(this.mascaraTexto);
			// Set cor para a cor da mascara
			super.setForeground(this.mascaraCor);
		} else {
			this.setText("");
		}
	}

	/**
	 * Método usado para verificar se o campo esta vazio ou não
	 * 
	 * @return boolean
	 */
	public boolean isVazio() {
		// The text shown while the mask is displayed counts as empty, and so does typed text equal
		// to the mask.
		if (this.getText() == null || this.getText().trim().equals("") || this.getText().trim().equals(this.mascaraTexto)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Método usado pra alterar o texto do componente
	 */
	public void setText(String t) {
		super.setText(t);
		// An empty text with a mask set shows the mask instead. The inner call sets the typing
		// colour, and the line after it then switches to the mask colour, so the order of these
		// two steps matters. The recursion stops after one level because the mask itself is never
		// empty.
		if (t != null && t.equals("") && !this.mascaraTexto.equals("")) {
			this.setText(this.mascaraTexto);
			// Set cor para a cor da mascara
			super.setForeground(this.mascaraCor);
		} else {
			super.setForeground(this.corTexto);
		}
	}

	/**
	 * Método usado para setar a cor do texto de digitação
	 */
	public void setForeground(Color fg) {
		// Every outside colour change is remembered as the typing colour. Internal code calls
		// super.setForeground for the mask colour so that corTexto is not overwritten.
		super.setForeground(fg);
		this.corTexto = fg;
	}

	/* =============================================================
	 * MÉTODOS DE ESCUTA DO COMPONENTE
	 ============================================================= */

	/**
	 * Adiciona o event KeyListener no componente
	 */
	public void addEventoListener(EscutaCampoTextos escutaCampoTextos) {
		this.addKeyListener(escutaCampoTextos);
	}

	/**
	 * Classe que escuta o evento do teclado
	 */
	private class EscutaTextFields implements KeyListener {

		/**
		 * The case change runs first, so the type filters below check the character after it was
		 * made upper case. The mask hook is called even when a filter has already consumed the
		 * key.
		 */
		@Override
		public void keyTyped(KeyEvent keyEvent) {
			// Verifica se checa o formato
			if (formato == FORMATO_TEXTO_PRIMEIRA_MAIUSCULO) {
				// Verifica se o texto não tem nada,
				// ou se esta selecionado todo o texto
				if(getText().length() == 0 || 
						(getSelectionStart() == 0 && 
						getSelectionEnd() == getText().length())){
					// transforma a primeira letra em maiuscula
					keyEvent.setKeyChar(Character.toUpperCase(keyEvent.getKeyChar()));
				}
			} else if (formato == FORMATO_TEXTO_MAIUSCULO) {
				// transforma a ultima letra digitada em maiuscula
				keyEvent.setKeyChar(Character.toUpperCase(keyEvent.getKeyChar()));
			}
			
			// Verifica se o tioa da maskara é igual a TIPO_NATURAL
			if (tipo == TIPO_NUMERO_NATURAL && !Character.isDigit(keyEvent.getKeyChar())) {
				//Deleta
				keyEvent.consume();
			} 
			// Sete checa se é igual a TIPO_REAL
			else if (tipo == TIPO_NUMERO_REAL && !Character.isDigit(keyEvent.getKeyChar())) {
				// checa a vírgula, ponto
				// Only one '.' or ',' is allowed in total. The check looks at the whole text, so a
				// separator inside a selection still blocks a new one.
				if (keyEvent.getKeyChar() != '.' && keyEvent.getKeyChar() != ','
						|| (getText().contains("."))
						|| (getText().contains(","))) {
					// deleta a tecla
					keyEvent.consume();
				}
			} 
			//Senão, checa se é numero, se for, deleta
			else if (tipo == TIPO_LETRA && Character.isDigit(keyEvent.getKeyChar())) {
				keyEvent.consume();
			}

			//Chama o método keyTyped da mascara, se tiver alguma mascara selecioanda
			if(mascara != null){
				mascara.keyTyped(MCampoTexto.this, keyEvent);
			}
			
		}

		@Override
		public void keyReleased(KeyEvent keyEvent) {
			//Chama o método keyReleased da mascara, se tiver alguma mascara selecioanda
			if(mascara != null){
				mascara.keyReleased(MCampoTexto.this, keyEvent);
			}
		}

		@Override
		public void keyPressed(KeyEvent keyEvent) {
			//Chama o método keyPressed da mascara, se tiver alguma mascara selecioanda
			if(mascara != null){
				mascara.keyPressed(MCampoTexto.this, keyEvent);
			}
		}
	}

	/**
	 * Classe que escuta ao foco do componente
	 */
	private class EscutaFocus implements FocusListener {
		@Override
		public void focusGained(FocusEvent focusEvent) {
			// Verifica se o texto é igual a mascara
			if (getText().equals(mascaraTexto)) {
				// Calls super.setText because this class's setText("") would put the mask back
				// straight away.
				MCampoTexto.super.setText("");
				// Set cor para a cor da digitação atual
				MCampoTexto.super.setForeground(corTexto);
			}
			// Verifica se deve selecionar o texto
			else if (!getText().equals("")) {
				if (autoSelectText)
					selecionarTexto();
			}
		}

		@Override
		public void focusLost(FocusEvent focusEvent) {
			// Verifica se o texto é vazio e se tem mascara
			if (getText().equals("") && !mascaraTexto.equals("")) {
				// Saves the current colour as the typing colour before the mask colour replaces
				// it. focusGained restores it later.
				MCampoTexto.super.setText(mascaraTexto);
				// Set a cor do texto para a mascara
				corTexto = getForeground();
				MCampoTexto.super.setForeground(mascaraCor);
			}
		}
	}
	
	/*****************************************************************
	 * Métodos Getters/Setters *
	 *****************************************************************/

	// ************************************************
	// Atributo String mascaraTexto
	// ************************************************
	public String getMascaraTexto(){
		return this.mascaraTexto;
	}

	/**
	 * If the old mask was showing, or the text was empty with no mask, the new mask replaces it at
	 * once, even while the field has focus.
	 */
	public void setMascaraTexto(String mascaraTexto) {
		// Testa se o texto é a mascara atual
		if(this.getText().equals(this.mascaraTexto)){
			// Atualiza o texto
			this.setText( mascaraTexto );
			// Atualiza a cor
			super.setForeground(this.mascaraCor);
		}
		// Testa se é nulo
		if ( mascaraTexto == null) {
			// A null mask is stored as an empty text, which means there is no mask.
			this.mascaraTexto = new String();
		} else {
			this.mascaraTexto = mascaraTexto;
		}
		// Verifica se o componente não esta focado
		if(!this.isFocusOwner()){
			// Joga o EscutaFocus.focusLost(null)
			this.escutaFocus.focusLost(null);
		}
	}

	// ************************************************
	// Atributo Color mascaraCor
	// ************************************************
	public Color getMascaraCor() {
		return mascaraCor;
	}

	public void setMascaraCor(Color mascaraCor) {
		if (mascaraCor == null) {
			// Null restores the same default grey as the field initializer.
			this.mascaraCor = new Color(195, 195, 195);
		} else {
			this.mascaraCor = mascaraCor;
		}
	}

	// ************************************************
	// Atributo MCampoTextoMascaraBase mascara
	// ************************************************
	public MCampoTextoMascaraBase getMascara() {
		return this.mascara;
	}

	public void setMascara(MCampoTextoMascaraBase mascara) {
		this.mascara = mascara;
	}
}
