package swing.graficos;

import java.awt.BasicStroke;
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
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.title.TextTitle;

/**
 * Base panel for a category chart. The constructor leaves freeChart, chartPanel, categoryPlot and
 * both axes null, so subclasses or the setters must assign them before the other methods are
 * called.
 */
public class BaseGraficoCategoria extends JPanel {
	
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
	 * Armazena o CategoryPlot
	 */
	protected CategoryPlot categoryPlot;
	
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
		
	public BaseGraficoCategoria(){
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
	 * Define o intervalo do eixo Y
	 * @param inferior - Valor inferior do eixo y
	 * @param maximo - Valor maximo do eixo y
	 */
	public void setIntervaloEixos(double inferior, double maximo){
		// inferior must not exceed maximo, or JFreeChart rejects the range. A fixed range turns
		// auto range off, so a later setAutoZoom(true) replaces these bounds.
		valueAxisY.setRange(inferior, maximo);	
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
		categoryPlot.setBackgroundPaint(cor);
	}
	
	/**
	 * Define a fonte do texto da legenda dos eixos X e Y
	 * @param fonteX - Informa uma fonte
	 * @param fonteY - Informa uma fonte
	 */
	public void setFontLegendaEixoXY(Font fonteX, Font fonteY){
		// Each pair of arguments sets X on the category axis and Y on the value axis.
		valueAxisX.setLabelFont(fonteX);
		valueAxisY.setLabelFont(fonteY);
	}
	
	/**
	 * Seta a cor do texto dos eixos X e Y
	 * @param fonteX - Informa uma cor
	 * @param fonteY - Informa uma cor
	 */
	public void setForegroundColorLegendaEixoXY(Color fonteX, Color fonteY){
		valueAxisX.setLabelPaint(fonteX);
		valueAxisY.setLabelPaint(fonteY);
	}
	
	/**
	 *  Define sistema de auto zoom no eixo Y
	 * @param zoom - True ou False.
	 */
	public void setAutoZoom(boolean zoom){
		// valueAxisY must be a NumberAxis, or the cast below throws ClassCastException. For
		// example, with values between 80 and 95 the axis fits roughly 80 to 95 when zoom is on,
		// and starts at 0 when zoom is off.
		valueAxisY.setAutoRange(zoom);
		//Indique se os intervalos Y mínimo e máximo incluem ou não o zero. 
		//Trabalhando em conjunto com setAutoRange
		((NumberAxis) valueAxisY).setAutoRangeIncludesZero(!zoom);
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
	 * Seta cores das linhas dos eixos X e Y
	 * @param x - Linha do eixo X
	 * @param y - Linha do eixo Y
	 */
	public void setColorEixoLineEixoXY(Color x, Color y){
		valueAxisX.setAxisLinePaint(x);
		valueAxisY.setAxisLinePaint(y);
	}
	
	/**
	 * Seta o espesso da linha do eixo X e Y
	 * @param x - Espessura da linha do eixo X
	 * @param y - Espessura da linha do eixo Y
	 */
	public void setStrokeEixoLineEixoXY(float x, float y){
		// BasicStroke rejects a negative width with IllegalArgumentException. The same applies to
		// the tick mark and grid line strokes below.
		valueAxisX.setAxisLineStroke(new BasicStroke(x));
		valueAxisY.setAxisLineStroke(new BasicStroke(y));
	}
	
	/**
	 * Define se a linha do eixo X e Y serao visiveis
	 * @param x - Linha do eixo X
	 * @param y - Linha do eixo Y
	 */
	public void setVisibleEixoLineEixoXY(boolean x, boolean y){
		valueAxisX.setAxisLineVisible(x);
		valueAxisY.setAxisLineVisible(y);
	}
	
	/**
	 * Seta a fonte das legendas de descricao dos eixos X e Y
	 * @param x - Fonte do eixo X
	 * @param y - Fonte do eixo Y
	 */
	public void setFonteTickEixoXY(Font x, Font y){
		valueAxisX.setTickLabelFont(x);
		valueAxisY.setTickLabelFont(y);
	}
	
	/**
	 * Seta a fonte da cor das legendas dos eixos X e Y
	 * @param x - Cor do eixo X
	 * @param y - Cor do eixo Y
	 */
	public void setForegroundColorTickEixoXY(Color x, Color y){
		valueAxisX.setTickLabelPaint(x);
		valueAxisY.setTickLabelPaint(y);
	}
	
	/**
	 * Seta a visibilidade dos labels
	 * @param x - Label do eixo X
	 * @param y - Label do eixo Y
	 */
	public void setVisibleTickEixoXY(boolean x, boolean y){
		valueAxisX.setTickLabelsVisible(x);
		valueAxisY.setTickLabelsVisible(y);
	}
	
	/**
	 * Seta o grosso dos traços dos eixos X e Y
	 * @param x - Traco do eixo X
	 * @param y - Traco do eixo Y
	 */
	public void setStrockeTickMarkEixoXY(float x, float y){
		valueAxisX.setTickMarkStroke(new BasicStroke(x));
		valueAxisY.setTickMarkStroke(new BasicStroke(y));
	}
	
	/**
	 * Colore os traços dos eixos X e Y
	 * @param x - Traco do eixo X
	 * @param y - Traco do eixo Y
	 */
	public void setForegroundColorTickMarkEixoXY(Color x, Color y){
		valueAxisX.setTickMarkPaint(x);
		valueAxisY.setTickMarkPaint(y);
	}
	
	/**
	 * Define se os traços do eixo X e Y serao vissiveis
	 * @param x - Traco do eixo X
	 * @param y - Traco do eixo Y
	 */
	public void setVisibleTickMarkEixoXY(boolean x, boolean y){
		valueAxisX.setTickMarksVisible(x);
		valueAxisY.setTickMarksVisible(y);
	}
	
	/**
	 * Define o espesso das linhas do grid
	 * @param x - Linha do eixo X
	 * @param y - Linha do eixo Y
	 */
	public void setStrokeGridLine(float x, float y){
		// x sets the category (domain) grid lines and y sets the value (range) grid lines. The
		// same split holds for the colour and visibility setters below.
		categoryPlot.setDomainGridlineStroke(new BasicStroke(x));
		categoryPlot.setRangeGridlineStroke(new BasicStroke(y));
	}
	
	/**
	 * Define a cor das liinhas do grid
	 * @param x - Linha do eixo X
	 * @param y - Linha do eixo Y
	 */
	public void setColorGridLine(Color x, Color y){
		categoryPlot.setDomainGridlinePaint(x);
		categoryPlot.setRangeGridlinePaint(y);
	}
	
	/**
	 * Define se os grids serao visiveis
	 * @param x - Linha do eixo X
	 * @param y - Linha do eixo Y
	 */
	public void setVisibleGrid(boolean x, boolean y){
		categoryPlot.setDomainGridlinesVisible(x);
		categoryPlot.setRangeGridlinesVisible(y);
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

	public CategoryPlot getCategoryPlot() {
		return categoryPlot;
	}

	public void setCategoryPlot(CategoryPlot categoryPlot) {
		this.categoryPlot = categoryPlot;
	}

	public CategoryAxis getValueAxisX() {
		return valueAxisX;
	}

	public void setValueAxisX(CategoryAxis valueAxisX) {
		this.valueAxisX = valueAxisX;
	}

}
