/*
 * Draws a titled frame on a transparent, null-layout panel from one corner image and one line
 * image, with the title label near the top-left. The constructor adds the title, the four corner
 * labels and four still-empty edge labels. Each corner except the top-left uses the corner image
 * rotated by 90, 180 or 270 degrees. ajustar runs on every setBounds, setSize and title-font
 * change. It places the corners for the current size and rebuilds the scaled edge images. The
 * per-edge shifts move each edge line, and addComponente places children inside the frame.
 */
package swing.componentes.mComponente.painel;

import java.awt.Font;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import swing.componentes.mComponente.label.MLabel;

import utils.ImagemUtil;

public class MPainel extends JPanel{
	private static final long serialVersionUID = 1L;
	private ImageIcon linha;
	private ImageIcon quinaSE;

	private MLabel titulo = new MLabel();
	private JLabel quinaSuperiorEsquerda = new JLabel();

	private JLabel quinaSuperiorDireita = new JLabel();
	private JLabel quinaInferiorEsquerda = new JLabel();
	private JLabel quinaInferiorDireita = new JLabel();
	private JLabel linhaEsquerda = new JLabel();
	private JLabel linhaInferior = new JLabel();
	private JLabel linhaDireita = new JLabel();
	private JLabel linhaSuperior = new JLabel();

	/**
	 * Pixel shifts added to each edge line's position in ajustar; the line-thickness axis is the
	 * one moved, except the top line, which moves along x.
	 */
	private int deslocamentoLinhaDireita = 0;
	private int deslocamentoLinhaEsquerda = 0;
	private int deslocamentoLinhaSuperior = 0;
	private int deslocamentoLinhaInferior = 0;

	public MPainel(String titulo, ImageIcon linha, ImageIcon quinaSE) {
		this.setOpaque(false);
		this.setLayout(null);


		// quinaSE is read right below and its size drives every position, so it must not be null.
		this.quinaSE = quinaSE;
		this.linha = linha;

		//arrumar titulo
		this.titulo.setAutoSize(true);
		this.titulo.setOpaque(false);
		this.titulo.setText(titulo);
		this.add(this.titulo);

		//arrumar quinas
		this.quinaSuperiorEsquerda.setIcon(quinaSE);
		add(this.quinaSuperiorEsquerda);
		//rodar
		this.quinaSuperiorDireita.setIcon(new ImageIcon(ImagemUtil.rodar(ImagemUtil.toBufferedImage(quinaSE.getImage()), 90)));
		add(this.quinaSuperiorDireita);
		this.quinaInferiorDireita.setIcon(new ImageIcon(ImagemUtil.rodar(ImagemUtil.toBufferedImage(quinaSE.getImage()),180)));
		add(this.quinaInferiorDireita);
		this.quinaInferiorEsquerda.setIcon(new ImageIcon(ImagemUtil.rodar(ImagemUtil.toBufferedImage(quinaSE.getImage()),270)));
		add(this.quinaInferiorEsquerda);
		//linhas são adicionadas de acordo com o deslocamento pre definido, e são ajustadas de acordo com o tamanho da tela

		//adc as linhas
		add(this.linhaEsquerda);
		add(this.linhaInferior);
		add(this.linhaDireita);
		add(this.linhaSuperior);
	}

	/**
	 * The shifts are set after the delegated constructor, so they only take effect the next time
	 * ajustar runs, for example on the first setBounds or setSize.
	 */
	public MPainel(String titulo, ImageIcon linha, ImageIcon quinaSE, int deslocamentoLS,int deslocamentoLI,int deslocamentoLD,int deslocamentoLE){
		this(titulo, linha, quinaSE);
		this.deslocamentoLinhaDireita = deslocamentoLD;
		this.deslocamentoLinhaEsquerda = deslocamentoLE;
		this.deslocamentoLinhaSuperior = deslocamentoLS;
		this.deslocamentoLinhaInferior = deslocamentoLI;

	}

	@Override
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		ajustar();
	}


	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		ajustar();
	}

	public void setFontTitulo(Font font){
		this.titulo.setFont(font);
		this.ajustar();
	}

	public void ajustar(){
		//titulo
		this.titulo.setLocation(this.quinaSE.getIconWidth()+1, 0);
		// Half the title's current height, so the top corners and top line line up with the
		// title's vertical middle. For example, a title 20 high gives 10.
		int alturaExtra = this.titulo.getHeight()/2;

		//quinas
		//quina superior esquerda
		this.quinaSuperiorEsquerda.setBounds(0, alturaExtra, quinaSE.getIconWidth(),quinaSE.getIconHeight());
		//quina superior direita
		this.quinaSuperiorDireita.setBounds(this.getWidth()-quinaSE.getIconWidth(), alturaExtra, quinaSE.getIconWidth(),quinaSE.getIconHeight());
		//quina inferior direita
		this.quinaInferiorDireita.setBounds(this.getWidth()-quinaSE.getIconWidth(), this.getHeight()-quinaSE.getIconHeight(), quinaSE.getIconWidth(),quinaSE.getIconHeight());
		//quina inferior esquerda
		this.quinaInferiorEsquerda.setBounds(0, this.getHeight()-quinaSE.getIconHeight(), quinaSE.getIconWidth(),quinaSE.getIconHeight());

		// These locals are reused for each of the four edges; every edge starts again from the
		// original line image, so rotations never stack.
		BufferedImage bi= null;
		BufferedImage biRodar= null;
		BufferedImage biRedimensionar=null;
		ImageIcon ic;

		//linhas
		//linha Esquerda
		bi = ImagemUtil.toBufferedImage(this.linha.getImage());
		biRodar = ImagemUtil.rodar(bi, 270);
		// Vertical line length is the height minus alturaExtra minus two corner heights. For
		// example, 200-10-2*8 gives 174. The tile's height is the thickness, as on the horizontal
		// edges.
		biRedimensionar = ImagemUtil.redimensionar(biRodar, this.linha.getIconHeight(), this.getHeight()-alturaExtra-(this.quinaSE.getIconHeight()*2));
		ic = new ImageIcon(biRedimensionar);
		this.linhaEsquerda.setIcon(ic);
		this.linhaEsquerda.setBounds(this.deslocamentoLinhaEsquerda, this.quinaSE.getIconHeight()+alturaExtra, ic.getIconWidth(), ic.getIconHeight());
		//linha inferior
		bi = ImagemUtil.toBufferedImage(this.linha.getImage());
		biRodar = ImagemUtil.rodar(bi, 180);
		// The bottom line spans the gap between the two lower corners, for example 300-2*8 gives
		// 284, and starts at x equal to the corner width.
		biRedimensionar = ImagemUtil.redimensionar(biRodar,this.getWidth()-(this.quinaSE.getIconWidth()*2) , this.linha.getIconHeight());
		ic = new ImageIcon(biRedimensionar);
		this.linhaInferior.setIcon(ic);
		// The bottom line is pushed up by its own thickness so it ends at the bottom edge, then
		// moved by its shift.
		this.linhaInferior.setBounds(this.quinaSE.getIconWidth(), this.getHeight()-ic.getIconHeight()+this.deslocamentoLinhaInferior, ic.getIconWidth(), ic.getIconHeight());
		//linha direita
		bi = ImagemUtil.toBufferedImage(this.linha.getImage());
		biRodar = ImagemUtil.rodar(bi, 90);
		// The right edge uses the same length as the left edge, but the image is rotated 90
		// degrees instead of 270.
		biRedimensionar = ImagemUtil.redimensionar(biRodar, this.linha.getIconHeight(), this.getHeight()-alturaExtra-(this.quinaSE.getIconHeight()*2));
		ic = new ImageIcon(biRedimensionar);
		this.linhaDireita.setIcon(ic);
		// x is the width minus the line's thickness, so it touches the right edge before its shift
		// is applied.
		this.linhaDireita.setBounds(this.getWidth()-ic.getIconWidth()+this.deslocamentoLinhaDireita, this.quinaSE.getIconHeight()+alturaExtra, ic.getIconWidth(), ic.getIconHeight());
		//linha superior
		bi = ImagemUtil.toBufferedImage(this.linha.getImage());
		// The top line leaves room for the title, a 2-pixel gap and both corners. With width 300,
		// title 60 and corner 8, the length is 300-(60+2+16)=222. It starts at x=60+2+8=70 and
		// ends at 292, just where the right corner begins.
		biRedimensionar = ImagemUtil.redimensionar(bi, this.getWidth()-(this.titulo.getWidth()+ 2+(this.quinaSE.getIconWidth()*2)), this.linha.getIconHeight());
		ic = new ImageIcon(biRedimensionar);
		this.linhaSuperior.setIcon(ic);
		this.linhaSuperior.setBounds(this.titulo.getWidth()+2+this.quinaSE.getIconWidth()+this.deslocamentoLinhaSuperior, alturaExtra, ic.getIconWidth(), ic.getIconHeight());
	}

	public void addComponente(JComponent component){
		// This needs ajustar to have run first, because the right line's icon is only set there.
		// The child is moved right by that line's thickness and down by the full title height.
		component.setLocation(component.getX()+this.linhaDireita.getIcon().getIconWidth(), component.getY()+this.titulo.getHeight());
		this.add(component);
		// Z-order 0 paints the child above the frame labels added in the constructor.
		this.setComponentZOrder(component, 0);
	}

	public MLabel getTitulo(){
		return this.titulo;
	}
}
