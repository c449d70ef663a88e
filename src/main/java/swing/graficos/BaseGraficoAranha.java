package swing.graficos;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.SpiderWebPlot;
import org.jfree.chart.title.TextTitle;

/**
 * Base panel for a spider web chart. The constructor leaves freeChart, chartPanel and
 * spiderWebPlot null, so subclasses or the setters must assign them before the other methods are
 * called.
 */
public class BaseGraficoAranha extends JPanel {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Armazena o freeChart
	 */
	protected JFreeChart freeChart;
	
	/**
	 * Armazena o painel do freeChart
	 */
	protected ChartPanel chartPanel;
	
	/**
	 * Armazena o SpiderWebPlot
	 */
	protected SpiderWebPlot spiderWebPlot;
	
	/**
	 * Armazena o eixo X
	 */
	protected CategoryAxis valueAxisX;
	
	/**
	 * Armazena o eixo Y
	 */
	protected ValueAxis valueAxisY;
	
	/**
	 * Altura do grafico
	 */
	protected int alturaGrafico = 200;
	
	/**
	 * Largura do grafico
	 */
	protected int larguraGrafico = 200;
		
	public BaseGraficoAranha(){
		// Not opaque, so the container's background shows wherever the chart does not paint.
		setOpaque(false);
	}
	
	/**
	 * Posicao na West do Panel
	 * @param x Posicao X
	 * @param y Posicao Y
	 */
	public void setPosicao(int x, int y) {
		// Uses the stored size, so a new size takes effect only when this is called after setSize.
		// The height gets 5 extra pixels: the default 200 by 200 gives bounds of 200 by 205.
		setBounds(x, y, larguraGrafico, alturaGrafico+5);
	}
	
	/**
	 * Altura e Largura do grafico
	 * @param x - Largura do grafico
	 * @param y - Altura do grafico
	 */
	public void setSize(int x, int y) {
		// Overrides Component.setSize without calling it. Only the stored size and the chart
		// panel's preferred size change.
		larguraGrafico = x;
		alturaGrafico = y;
		chartPanel.setPreferredSize(new Dimension(larguraGrafico, alturaGrafico));		
	}
	
	/**
	 * Seta limite do grafico
	 * @param x - Posicao X
	 * @param y - Posicao y
	 * @param larg - Largura grafico
	 * @param alt - Altura grafico
	 */
	public void setLimites(int x, int y, int larg, int alt) {
		// The size is stored before setBounds, because setBounds reads it.
		larguraGrafico = larg;
		alturaGrafico = alt;
		chartPanel.setPreferredSize(new Dimension(larguraGrafico, alturaGrafico));		
		setBounds(x, y, larguraGrafico, alturaGrafico+5);
	}
	
	/**
	 * Adiciona subtitulo
	 * @param textTitle - Informa o TextTitle
	 */
	public void addSubTitulo(TextTitle textTitle) {
		freeChart.addSubtitle(textTitle);
	}
	
	/**
	 * Remove legendas de subtitulos
	 */
	public void removerLegendasSubtitulos(){
		freeChart.clearSubtitles();
	}
	
	/**
	 * Seta cor do fundo
	 * @param cor - Informa uma cor
	 */
	public void setBackgroundBaseColor(Color cor) {
		freeChart.setBackgroundPaint(cor);
	}
	
	/**
	 * Seta cor do fundo plot
	 * @param cor - Informa uma cor
	 */
	public void setBackgroundPlotColor(Color cor) {
		spiderWebPlot.setBackgroundPaint(cor);
	}
	
	/**
	 * Seta fonte para o title
	 * @param fonte - Informa uma fonte
	 */
	public void setFontTitulo(Font fonte){		
		// Requires the chart to have a main title, since getTitle returns null otherwise.
		freeChart.getTitle().setFont(fonte);
	}
	
	/**
	 * Seta cor de fundo do Label title
	 * @param cor - Informa uma cor
	 */
	public void setBackgroundColorTitulo(Color cor){
		freeChart.getTitle().setBackgroundPaint(cor);
	}
	
	/**
	 * Adiciona informacao ToolTip
	 * @param toolTip - informa uma String
	 */
	public void setToolTipTitulo(String toolTip){
		freeChart.getTitle().setToolTipText(toolTip);
	}

	/**
	 * Seta cor do texto do label Title
	 * @param cor - Informa uma cor
	 */
	public void setForegroundColorTitulo(Color cor){
		freeChart.getTitle().setPaint(cor);
	}
	
	/**
	 * Exporta o grafico para uma imagem
	 * @param caminho - Informa o caminho e nome do arquivo a ser criado JPEG ou PNG.
	 * @param lar - Informa a largura da imagem a ser criada
	 * @param alt - Informa a altura da imagem a ser criada
	 * @return Retorna verdadeiro ou falso se a operacao ocorreu bem
	 */
	public boolean exportarImagem(String caminho, int lar, int alt){
		try{
			// JPEG has no alpha, so a .jpg export draws the chart onto an RGB image.
			BufferedImage image = caminho.endsWith("jpg") ? freeChart.createBufferedImage(lar, alt, BufferedImage.TYPE_INT_RGB, null) : freeChart.createBufferedImage(lar, alt);
			File arquivo = new File(caminho);
			// The image format is the last three characters of the path, so "grafico.png" gives
			// "png". Any exception, including one from a path shorter than three characters, makes
			// the method return false, and so does a format with no writer, such as "peg".
			return ImageIO.write(image, caminho.substring(caminho.length()-3, caminho.length()), arquivo);
		}catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * Cria imagem do grafico
	 * @param x Extensao da largura do grafico
	 * @param y Extensao da altura do grafico
	 * @return Retorna um BufferedImage do grafico atual
	 */
	public BufferedImage criarImagem(int x, int y){
		return freeChart.createBufferedImage(x, y);
	}

	
	public ChartPanel getChartPanel() {
		return chartPanel;
	}

	public void setChartPanel(ChartPanel chartPanel) {
		this.chartPanel = chartPanel;
	}

	public JFreeChart getFreeChart() {
		return freeChart;
	}

	public void setFreeChart(JFreeChart freeChart) {
		this.freeChart = freeChart;
	}
	
	public ValueAxis getValueAxisY() {
		return valueAxisY;
	}

	public void setValueAxisY(ValueAxis valueAxisY) {
		this.valueAxisY = valueAxisY;
	}

	public CategoryAxis getValueAxisX() {
		return valueAxisX;
	}

	public void setValueAxisX(CategoryAxis valueAxisX) {
		this.valueAxisX = valueAxisX;
	}

	public SpiderWebPlot getSpiderWebPlot() {
		return spiderWebPlot;
	}

	public void setSpiderWebPlot(SpiderWebPlot spiderWebPlot) {
		this.spiderWebPlot = spiderWebPlot;
	}
}
