/*
 * Shows a JTextArea inside this scroll pane. Size, position and bounds apply to the pane, while
 * text and key listeners go to the inner area. Enabled state is set on both.
 */
package swing.componentes.mComponente.areaTexto;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import swing.componentes.mComponente.MComponente;
import swing.eventos.key.EscutaAreasTexto;

public class MAreaTexto extends JScrollPane implements MComponente 
{
	private static final long serialVersionUID = 1L;
	
	private JTextArea textArea;
     
	public MAreaTexto()
	{
		textArea = new JTextArea();
		
		// Default size of 120 by 120, used until setTamanho or setLimites changes it.
		setTamanho(120, 120);
		setViewportView(textArea);
	}
	
	@Override
	public void setTamanho(int largura, int altura) 
	{
		setSize(largura, altura);
	}
	
	@Override
	public void setPosicao(int x, int y) 
	{
		setLocation(x, y);
	}
	
	@Override
	public void setLimites(int x, int y, int largura, int altura) 
	{
		setBounds(x, y, largura, altura);
	}

	@Override
	public void setHabilitado(boolean valor)
	{
		setEnabled(valor);
		// The inner area is changed too, so typing is blocked along with the pane.
		textArea.setEnabled(valor);
	}	
	
	public String getText() 
	{
		return textArea.getText();
	}

	public void setText(String text) 
	{
		textArea.setText(text);
	}

	public void addEventoListener(EscutaAreasTexto escutaAreasTexto)
	{
		textArea.addKeyListener(escutaAreasTexto);
	}

	public void removeEventoListener(EscutaAreasTexto escutaAreasTexto)
	{
		textArea.removeKeyListener(escutaAreasTexto);
	}

	public JTextArea getTextArea()
	{
		return textArea;
	}

	public void setTextArea(JTextArea textArea) 
	{
		// Later getText, setText and listener calls use the new area; key listeners added earlier
		// stay on the old one.
		this.textArea = textArea;
		setViewportView(textArea);
	}
}
