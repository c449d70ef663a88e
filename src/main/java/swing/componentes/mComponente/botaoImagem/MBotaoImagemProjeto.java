package swing.componentes.mComponente.botaoImagem;

import java.awt.Color;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import swing.componentes.mComponente.MComponente;
import swing.componentes.mComponente.label.MLabel;
import swing.eventos.action.EscutaBotoes;

public class MBotaoImagemProjeto extends JLabel implements MComponente
{
	private static final long    serialVersionUID = 1L;
	protected MBotaoImagem       botaoImagem;
	protected MLabel             icone       = new MLabel();
	protected MLabel             texto       = new MLabel();
	protected int                espacamento = 5;
	protected int                alinhamentoIcone     = SwingConstants.LEFT;
	protected boolean            fixIcon     = true;
	protected int                offSetIcon  = 5;
	
	/**
	 * Construtor da classe
	 */
	public MBotaoImagemProjeto(String stexto, ImageIcon imageIcon, int alinhamentoIcone, int alinhamentoTexto,
	      int espacamento, boolean fixIcon, int offSetIcon, ImageIcon imagem, ImageIcon imagemSel, ImageIcon imagemPress,
	         ImageIcon imagemOff)
	{
		setLayout(null);
		setOpaque(false);

		// Definindo botão
		botaoImagem = new MBotaoImagem(imagem, imagemSel, imagemPress, imagemOff);
		
		// Definindo icone
		icone.setIcon(imageIcon);
		
		// Definindo texto
		texto.setAutoSize(true);
		texto.setFont(botaoImagem.getFont());
		texto.setHorizontalAlignment(alinhamentoTexto);
		
		// Null text becomes "" because the layout calls texto.getText().equals(...).
		if (stexto == null)
			texto.setText("");
		else
			texto.setText(stexto);
		
		// Variaveis para atributos da classe
		this.alinhamentoIcone = alinhamentoIcone;
		this.espacamento       = espacamento;
		this.fixIcon           = fixIcon;
		this.offSetIcon        = offSetIcon;
		
		// Adicionando os Componentes na tela
		addComponente(botaoImagem);
		
		// The icon is not added without an image, and its icon stays null, which selects the
		// text-only layout.
		if (imageIcon != null)
			addComponente(icone);
		
		addComponente(texto);
		
		definirDimensoesPosicoes();
	}
	
	/***
	 * Método que define as dimensões e as posições dos componentes 
	 */
	public void definirDimensoesPosicoes()
	{
		// With no size set yet, the container takes the button's size, e.g. 80x20.
		if (getWidth() == 0)
			setSize(botaoImagem.getWidth(), botaoImagem.getHeight());
		
		// Definindo botão
		int offSetX = (getWidth() - botaoImagem.getWidth()) / 2;
		// Centers the button: a 100x30 container with an 80x20 button puts it at (10,5).
		int offSetY = (getHeight() - botaoImagem.getHeight()) / 2;
		
		botaoImagem.setLocation(offSetX, offSetY);
		
		if (icone.getIcon() != null && !texto.getText().equals(""))
		{
			// Definindo tamanho do icone
			icone.setSize(icone.getIcon().getIconWidth(), icone.getIcon().getIconHeight());
			
			if (fixIcon)
			{
				if (alinhamentoIcone == SwingConstants.LEFT)
				{
					// Definindo posição do icone
					offSetY = (getHeight() - icone.getHeight()) / 2;
					icone.setLocation(offSetIcon, offSetY);
					
					// Definindo posição do texto
					offSetY = (getHeight() - texto.getHeight()) / 2;
					
					// Text is centered in the space right of the icon. Example: width 200,
					// offSetIcon 5, icon 16, espacamento 5, text 60 gives x = 26 +
					// (200-5-16-60-5)/2 = 83.
					if (texto.getHorizontalAlignment() == SwingConstants.CENTER) // Centralizada
						offSetX = offSetIcon + icone.getWidth() + espacamento + ((getWidth() - offSetIcon - icone.getWidth() - texto.getWidth() - espacamento) / 2);
					else
						offSetX = offSetIcon + icone.getWidth() + espacamento;
					
					texto.setLocation(offSetX, offSetY);
				}
				else
				{
					// Definindo posição do icone
					offSetY = (getHeight() - icone.getHeight()) / 2;
					// The mirror image of the left case: the icon sits offSetIcon from the right
					// edge and the text sits to its left.
					icone.setLocation(getWidth() - offSetIcon - icone.getWidth(), offSetY);
					
					// Definindo posição do texto
					offSetY = (getHeight() - texto.getHeight()) / 2;
					
					if (texto.getHorizontalAlignment() == SwingConstants.CENTER) // Centralizada
						offSetX = getWidth() - offSetIcon - icone.getWidth() - texto.getWidth() - espacamento - ((getWidth() - offSetIcon - icone.getWidth() - texto.getWidth() - espacamento) / 2);
					else
						offSetX = getWidth() - offSetIcon - icone.getWidth() - espacamento - texto.getWidth();
					
					texto.setLocation(offSetX, offSetY);						
				}
			}
			else
			{
				// Largura dos elementos juntos
				int larguraElementos = texto.getWidth() + icone.getWidth();
				
				// Definindo posição do elemento mais a esquerda
				offSetX = ((getWidth()  - larguraElementos) / 2) - (espacamento / 2);
				
				// Centers icon, gap and text as one group. Example: width 200, text 60, icon 16,
				// espacamento 4 gives offSetX = 124/2 - 2 = 60, icon at 60, text at 80.
				if (alinhamentoIcone == SwingConstants.LEFT)
				{
					// Posicionando Icone à esquerda
					
					// Posição do icone
					offSetY = (getHeight() - icone.getHeight()) / 2;
					icone.setLocation(offSetX, offSetY);
					
					// Posição do texto
					offSetY = (getHeight() - texto.getHeight()) / 2;
					texto.setLocation(offSetX + icone.getWidth() + espacamento, offSetY);
				}
				else
				{
					// Posicionando Icone à direita
					
					// Posição do icone
					offSetY = (getHeight() - icone.getHeight()) / 2;
					icone.setLocation(offSetX + texto.getWidth() + espacamento, offSetY);
					
					// Posição do texto
					offSetY = (getHeight() - texto.getHeight()) / 2;
					texto.setLocation(offSetX, offSetY);
				}
			}	
		}
		else if (icone.getIcon() == null && !texto.getText().equals(""))
		{
			// Posição do texto
			offSetY = (getHeight() - texto.getHeight()) / 2;
			
			// -1 means pure centering; any other value is added in full as a rightward shift.
			if (espacamento == -1)
				texto.setLocation((getWidth() - texto.getWidth()) / 2, offSetY);
			else
				texto.setLocation(espacamento + (getWidth() - texto.getWidth()) / 2, offSetY);
		}
		else if (icone.getIcon() != null && texto.getText().equals(""))
		{
			// Definindo tamanho do icone
			icone.setSize(icone.getIcon().getIconWidth(), icone.getIcon().getIconHeight());
			
			// Posição do icone
			offSetY = (getHeight() - icone.getHeight()) / 2;
			
			if (espacamento == -1)
				icone.setLocation((getWidth() - icone.getWidth()) / 2, offSetY);
			else
				icone.setLocation(espacamento + (getWidth() - icone.getWidth()) / 2, offSetY);
		}
	}
	
	
	/**
	 * Adiciona o Evento Listener do Botão
	 * 
	 * @param escutaBotoes Acao a ser adicionada
	 */
	public void addEventoListener(EscutaBotoes escutaBotoes)
	{
		botaoImagem.addActionListener(escutaBotoes);
	}
	

	@Override
	public void setFont(Font font)
	{
		super.setFont(font);
		
		if (texto != null)
		{
			texto.setFont(font);
			definirDimensoesPosicoes();
		}
	}
	
	@Override
	public void setForeground(Color fg)
	{
		super.setForeground(fg);
		
		if (texto != null)
		{
			texto.setForeground(fg);
			definirDimensoesPosicoes();
		}
	}
	
	@Override
	public void setText(String text)
	{
		// JLabel's constructor can call these overrides before the field initializers run, when
		// texto is still null. This setter never passes text to the label itself, so only texto
		// shows it. Null text becomes "", as in the constructor.
		if (texto != null)
		{
			texto.setText(text == null ? "" : text);
			definirDimensoesPosicoes();
		}
	}
	
	@Override
	public void setHabilitado(boolean valor)
	{
		botaoImagem.setHabilitado(valor);
		// Unlike setEnabled, this leaves the container's own enabled state unchanged.
		texto.setEnabled(valor);
		icone.setEnabled(valor);
	}
	
	@Override
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		botaoImagem.setEnabled(enabled);
		texto.setEnabled(enabled);
		icone.setEnabled(enabled);
	}

	@Override
	public void setLimites(int x, int y, int largura, int altura)
	{
		setBounds(x, y, largura, altura);
		definirDimensoesPosicoes();
	}

	@Override
	public void setPosicao(int x, int y)
	{
		// No re-layout is needed; the children are positioned relative to this container.
		setLocation(x, y);
		
	}

	@Override
	public void setTamanho(int largura, int altura)
	{
		setSize(largura, altura);
		definirDimensoesPosicoes();
	}

	protected void addComponente(JComponent cp)
	{
		add(cp);
		// Z-order 0 is painted on top, so the icon and text added after the button are drawn over
		// it.
		setComponentZOrder(cp, 0);
	}

	public MBotaoImagem getMComponente()
	{
		return botaoImagem;
	}

}
