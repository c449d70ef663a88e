/*
 * Tests the chart wrappers for bar, category line, XY line, interval band, pie and spider charts,
 * plus the shared base calls and image export. Each test builds a chart, fills its dataset through
 * the wrapper's add methods and sets colors or options. It then checks both the JFreeChart objects
 * behind the wrapper and the pixels of an image drawn with criarImagem. Pixel checks count
 * matching colors against a white plot background, so a color test fails only when too few
 * matching pixels are drawn. The export test writes PNG and JPG files into a temporary folder and
 * compares them with a fresh render.
 */
package swing.graficos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.PieSectionLabelGenerator;
import org.jfree.chart.plot.DefaultDrawingSupplier;
import org.jfree.chart.plot.MeterPlot;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultValueDataset;
import org.jfree.ui.Layer;
import org.jfree.ui.RectangleEdge;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import swing.graficos.graficoAranha.GraficoAranha;
import swing.graficos.graficoBarra.GraficoBarra;
import swing.graficos.graficoDerivacao.GraficoDerivacao;
import swing.graficos.graficoLinear.GraficoLinear;
import swing.graficos.graficoLinearCategoria.GraficoLinearCategoria;
import swing.graficos.graficoPizza.GraficoPizza;

public class GraficosTest {

	/**
	 * JUnit creates this folder before each test and deletes it afterwards, so exported files
	 * never outlive a test.
	 */
	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	/**
	 * Quantos pixels da imagem têm a cor, com tolerância de 2 em cada canal.
	 */
	private static int pixels(BufferedImage imagem, Paint pintura) {
		// Only a plain Color can be compared; a gradient or other Paint makes this cast throw.
		Color cor = (Color) pintura;
		int total = 0;
		for (int y = 0; y < imagem.getHeight(); y++) {
			for (int x = 0; x < imagem.getWidth(); x++) {
				// new Color(int) ignores the alpha byte of the ARGB value, so only the red, green
				// and blue channels are compared.
				Color pixel = new Color(imagem.getRGB(x, y));
				if (Math.abs(pixel.getRed() - cor.getRed()) <= 2 && Math.abs(pixel.getGreen() - cor.getGreen()) <= 2
						&& Math.abs(pixel.getBlue() - cor.getBlue()) <= 2) {
					total++;
				}
			}
		}
		return total;
	}

	/**
	 * Builds two series: Loja with Jan 10 and Fev 14, and Site with only Jan 6. Several tests
	 * reuse these values, for example 10 and 14 against a line at 12.
	 */
	private static GraficoBarra barras() {
		GraficoBarra grafico = new GraficoBarra("Vendas", "Mês", "Total");
		grafico.addItemSerie(10, "Loja", "Jan");
		grafico.addItemSerie(14, "Loja", "Fev");
		grafico.addItemSerie(6, "Site", "Jan");
		// Barras opacas, para que as cores sejam lidas sem mistura com o fundo.
		grafico.getCategoryPlot().setForegroundAlpha(1f);
		return grafico;
	}

	@Test
	public void barrasComSeriesLinhaEMarcas() {
		GraficoBarra grafico = barras();
		assertEquals(14, grafico.getCategoryDataset().getValue("Loja", "Fev").intValue());
		assertEquals(2, grafico.getCategoryDataset().getRowCount());

		grafico.setColorSerie(1, Color.BLUE);
		grafico.setBackgroundPlotColor(Color.WHITE);
		BufferedImage imagem = grafico.criarImagem(400, 300);
		// Series 1 is Site, so the blue pixels come from its single Jan bar.
		assertTrue(pixels(imagem, Color.BLUE) > 200);

		grafico.addLinha(12.0, "Meta", "Jan");
		grafico.addLinha(12.0, "Meta", "Fev");
		grafico.setPintarBarrasLinha(true);
		// The same renderer object is queried after each later setting, so these assertions show
		// that the settings change its colors in place.
		CategoryItemRenderer barras = grafico.getCustomBarRenderer3D();
		// The line is 12 in both months, so Loja's Jan 10 falls below it and is red, and Loja's
		// Fev 14 rises above it and is green.
		assertEquals(Color.red, barras.getItemPaint(0, 0));
		assertEquals(Color.green, barras.getItemPaint(0, 1));
		imagem = grafico.criarImagem(400, 300);
		assertTrue(pixels(imagem, Color.green) > 200);
		assertTrue(pixels(imagem, Color.red) > 200);
		// Uma segunda linha tem a categoria que falta à primeira: a barra fica com a cor da série.
		grafico.addItemSerie(9, "Loja", "Mar");
		grafico.addLinha(5.0, "Outra", "Mar");
		// Column 2 is Mar, which the first line lacks. The expected paint is JFreeChart's first
		// default series color.
		assertEquals(new DefaultDrawingSupplier().getNextPaint(), barras.getItemPaint(0, 2));

		grafico.setPintarBarrasLinha(false);
		// MARCA_FUNDO places the marker in the background layer and MARCA_FRENTE in the foreground
		// layer, as the two counts below confirm.
		grafico.addMarca(8, Color.BLACK, "Minimo", GraficoBarra.MARCA_FUNDO);
		grafico.addMarca(20, Color.GRAY, "Teto", GraficoBarra.MARCA_FRENTE);
		assertEquals(1, grafico.getCategoryPlot().getRangeMarkers(Layer.BACKGROUND).size());
		assertEquals(1, grafico.getCategoryPlot().getRangeMarkers(Layer.FOREGROUND).size());
		grafico.setCorAcimaMarca(Color.CYAN);
		grafico.setCorAbaixoMarca(Color.MAGENTA);
		grafico.setPintarBarrasMarca(true);
		// With marks at 8 and 20, Loja's Jan 10 is cyan while Site's Jan 6 is magenta. 10 lies
		// below 20, so these colors match a comparison with the mark at 8.
		assertEquals(Color.CYAN, barras.getItemPaint(0, 0));
		assertEquals(Color.MAGENTA, barras.getItemPaint(1, 0));
		grafico.removerMarcas();
		assertNull(grafico.getPrimeiraValueMarker());
		// After the markers are removed, JFreeChart may return either null or an empty collection
		// for the layer, so both are accepted.
		assertTrue(grafico.getCategoryPlot().getRangeMarkers(Layer.BACKGROUND) == null
				|| grafico.getCategoryPlot().getRangeMarkers(Layer.BACKGROUND).isEmpty());

		grafico.mostrarNumeroBase(true);
		assertTrue(barras.getBaseItemLabelsVisible());
		grafico.clear();
		assertEquals(0, grafico.getCategoryDataset().getRowCount());
	}

	@Test
	public void barrasSemLegendaUsamACorDaSerie() {
		GraficoBarra grafico = barras();
		grafico.removerLegendasSubtitulos();
		grafico.setBackgroundPlotColor(Color.WHITE);
		// A fresh DefaultDrawingSupplier yields the same first color that JFreeChart gives series
		// 0 when no color is set.
		Paint corDaSerie = new DefaultDrawingSupplier().getNextPaint();

		// Removing legends and subtitles must leave bar colors alone, so series 0 keeps the
		// default color and still shows up in the image.
		assertEquals(corDaSerie, grafico.getCategoryPlot().getRenderer().getItemPaint(0, 0));
		assertTrue(pixels(grafico.criarImagem(400, 300), corDaSerie) > 200);
	}

	@Test
	public void linhasPorCategoria() {
		GraficoLinearCategoria grafico = new GraficoLinearCategoria("Evolução", "Mês", "Valor");
		// Here the second argument is the column and the third is the row, so A holds Jan 5 and
		// Fev 9 and B holds Jan 7.
		grafico.addItemSerie(5, "Jan", "A");
		grafico.addItemSerie(9, "Fev", "A");
		grafico.addItemSerie(7, "Jan", "B");
		assertEquals(9, grafico.getCategoryDataset().getValue("A", "Fev").intValue());

		Font fonte = new Font(Font.SERIF, Font.BOLD, 14);
		grafico.setColorSerieLinha("B", Color.BLUE);
		grafico.setFontSerieLinha("B", fonte);
		grafico.setColorSerieColuna("Fev", Color.ORANGE);
		grafico.setFontSerieColuna("Fev", fonte);
		CategoryItemRenderer renderer = grafico.getCategoryPlot().getRenderer();
		assertEquals(Color.BLUE, renderer.getSeriesPaint(1));
		// Only row B got a series color, so row A's series paint stays unset.
		assertNull(renderer.getSeriesPaint(0));
		// The column color applies per item: row A, column 1 (Fev) is orange even though row A has
		// no series color.
		assertEquals(Color.ORANGE, renderer.getItemPaint(0, 1));
		assertEquals(fonte, renderer.getSeriesItemLabelFont(1));
		assertEquals(fonte, renderer.getItemLabelFont(0, 1));
		// Thick strokes give the thin line segments enough pixels to pass the counts of more than
		// 50 below.
		grafico.getCategoryPlot().getRenderer().setSeriesStroke(0, new BasicStroke(4f));
		grafico.getCategoryPlot().getRenderer().setSeriesStroke(1, new BasicStroke(4f));
		grafico.setBackgroundPlotColor(Color.WHITE);
		BufferedImage imagem = grafico.criarImagem(400, 300);
		assertTrue(pixels(imagem, Color.BLUE) > 50);
		assertTrue(pixels(imagem, Color.ORANGE) > 50);

		grafico.clear();
		assertEquals(0, grafico.getCategoryDataset().getRowCount());
		DefaultCategoryDataset outro = new DefaultCategoryDataset();
		// The plot must show the very dataset object passed in, not a copy.
		grafico.setCategoryDataset(outro);
		assertSame(outro, grafico.getCategoryPlot().getDataset());
	}

	@Test
	public void linearComRegressoes() {
		GraficoLinear grafico = new GraficoLinear("Pontos", "x", "y");
		for (int x = 1; x <= 5; x++) {
			// Series reta is exactly 2x+3 and series curva is exactly 3x², for x from 1 to 5.
			grafico.addValor(x, 2 * x + 3, "reta");
			grafico.addValor(x, 3 * x * x, "curva");
		}
		assertEquals(2, grafico.getXySeriesCollection().getSeriesCount());
		assertEquals(5, grafico.getXySeriesCollection().getSeries(0).getItemCount());

		// The fit of 2x+3 returns 3 and then 2, the intercept before the slope. It adds a series
		// "ajuste" of 7 sampled points as series 2.
		assertArrayEquals(new double[] { 3, 2 }, grafico.calculaRetaRegressao(0, "ajuste", Color.RED, 6f, 7), 1e-9);
		assertEquals(7, grafico.getXySeriesCollection().getSeries(2).getItemCount());
		// The last of the seven points has y 13, which is 2·5+3, so the sampled line ends at the
		// largest x, 5.
		assertEquals(13, grafico.getXySeriesCollection().getSeries(2).getY(6).doubleValue(), 1e-9);
		// The data are exactly 3·x², and the expected result is 3 and 2. The new 40-point series
		// becomes series 3.
		assertArrayEquals(new double[] { 3, 2 }, grafico.calculaCurvaRegressao(1, "curvaAjuste", Color.GREEN, 2f, 40), 1e-9);
		assertEquals(40, grafico.getXySeriesCollection().getSeries(3).getItemCount());

		grafico.setCorSerie(Color.BLUE, "reta");
		grafico.setVisibleLinhaSerie("curva", false);
		grafico.setVisiblePontosSerie("reta", false);
		XYLineAndShapeRenderer renderer = (XYLineAndShapeRenderer) grafico.getXyPlot().getRenderer();
		assertEquals(Color.BLUE, renderer.getSeriesPaint(0));
		assertFalse(renderer.getSeriesLinesVisible(1));
		assertFalse(renderer.getSeriesShapesVisible(0));
		grafico.setBackgroundPlotColor(Color.WHITE);
		// The red pixels come from the "ajuste" series added with Color.RED.
		assertTrue(pixels(grafico.criarImagem(400, 300), Color.RED) > 100);

		grafico.clear();
		assertEquals(0, grafico.getXySeriesCollection().getSeriesCount());
	}

	@Test
	public void derivacaoDesenhaAFaixaELimpa() {
		GraficoDerivacao grafico = new GraficoDerivacao("Faixa", "x", "y");
		// Each call gives x, the central y, then the low and high bounds of the band at that x.
		grafico.addValor(1, 10, 8, 12, "s");
		grafico.addValor(2, 11, 7, 15, "s");
		grafico.addValor(3, 9, 6, 13, "s");
		grafico.setColorSerieLine("s", Color.BLUE);
		grafico.setColorSerieSombra("s", Color.YELLOW);
		grafico.setStrokeSerieLine("s", 4f);
		grafico.setBackgroundPlotColor(Color.WHITE);
		assertEquals(3, grafico.getYIntervalSeriesCollection().getItemCount(0));
		// The float width passed to setStrokeSerieLine must reach the renderer as a BasicStroke of
		// that width.
		assertEquals(4f, ((BasicStroke) grafico.getRenderer().getSeriesStroke(0)).getLineWidth(), 0);

		BufferedImage imagem = grafico.criarImagem(400, 300);
		assertTrue(pixels(imagem, Color.BLUE) > 100);
		// 255,255,127 is the result of mixing yellow about half and half with white. More than
		// 1000 pixels of that tint means the band between the bounds is filled.
		assertTrue(pixels(imagem, new Color(255, 255, 127)) > 1000);

		grafico.clear();
		assertEquals(0, grafico.getYIntervalSeriesCollection().getSeriesCount());
		// After clear, the collection holds no series, so nothing blue is drawn.
		assertEquals(0, pixels(grafico.criarImagem(400, 300), Color.BLUE));
	}

	@Test
	public void pizzaPlanaE3D() {
		// The same checks run on the flat pie and on the 3D pie.
		for (boolean tresD : new boolean[] { false, true }) {
			GraficoPizza grafico = new GraficoPizza("Partes", tresD, true);
			grafico.addItem("A", 1);
			grafico.addItem("B", 3);
			assertEquals(3, grafico.getDataset().getValue("B").intValue());
			grafico.setSessaoColor("A", Color.RED);
			grafico.setSessaoColor("B", Color.BLUE);
			grafico.setVisiblePorcentagens(true);
			PiePlot plot = grafico.getPiePlot();
			PieSectionLabelGenerator rotulos = plot.getLabelGenerator();
			// A is 1 of a total of 4, so its label shows 25%.
			assertEquals("A (25%)", rotulos.generateSectionLabel(grafico.getDataset(), "A"));
			grafico.setCircular(false);
			assertFalse(plot.isCircular());
			grafico.setAngulo(45);
			assertEquals(45, plot.getStartAngle(), 0);

			BufferedImage imagem = grafico.criarImagem(400, 300);
			int vermelhos = pixels(imagem, Color.RED), azuis = pixels(imagem, Color.BLUE);
			assertTrue(vermelhos > 500);
			// B is 3 and A is 1, so B's area is about three times A's. Requiring only more than
			// twice leaves room for edges and labels.
			assertTrue(azuis > 2 * vermelhos);

			grafico.setTransparencia(0.5f);
			assertEquals(0.5f, plot.getForegroundAlpha(), 0);
			// At half transparency the red slice blends with the background, so exact red almost
			// vanishes: fewer than a tenth of the earlier count.
			assertTrue(pixels(grafico.criarImagem(400, 300), Color.RED) < vermelhos / 10);
			grafico.clear();
			assertEquals(0, grafico.getDataset().getItemCount());
		}
	}

	@Test
	public void aranhaComLegendas() {
		GraficoAranha grafico = new GraficoAranha("Perfil", "", "");
		// Each call gives a value, the axis (column) and the series (row), so Ana is the only
		// series.
		grafico.addItemSerie(4, "Força", "Ana");
		grafico.addItemSerie(2, "Velocidade", "Ana");
		grafico.addItemSerie(5, "Técnica", "Ana");
		assertEquals(5, grafico.getDefaultCategoryDataset().getValue("Ana", "Técnica").intValue());
		grafico.setAngulo(30);
		grafico.setGapInterior(0.2);
		assertEquals(30, grafico.getSpiderWebPlot().getStartAngle(), 0);
		assertEquals(0.2, grafico.getSpiderWebPlot().getInteriorGap(), 0);

		grafico.setLegendasPosicao(GraficoAranha.ESQUERDA);
		grafico.setLegendas(true);
		assertEquals(RectangleEdge.LEFT, grafico.getFreeChart().getLegend().getPosition());
		grafico.getSpiderWebPlot().setSeriesPaint(0, Color.BLUE);
		// The test expects more than 1000 pale blue pixels where Ana's area is drawn in a faint
		// tint of the series blue.
		assertTrue(pixels(grafico.criarImagem(400, 300), new Color(230, 230, 255)) > 1000);
		grafico.setLegendas(false);
		// Turning legends off removes the legend from the chart rather than hiding it.
		assertNull(grafico.getFreeChart().getLegend());

		grafico.clear();
		assertEquals(0, grafico.getDefaultCategoryDataset().getRowCount());
	}

	@Test
	public void chamadasDaBase() {
		GraficoBarra barras = barras();
		barras.setLimites(10, 20, 300, 200);
		// The expected height is 5 more than the 200 passed, while x, y and width are kept as
		// given.
		assertEquals(new Rectangle(10, 20, 300, 205), barras.getBounds());
		assertEquals(300, barras.getChartPanel().getPreferredSize().width);

		Font fonte = new Font(Font.SANS_SERIF, Font.ITALIC, 20);
		barras.setFontTitulo(fonte);
		barras.setForegroundColorTitulo(Color.BLUE);
		barras.setBackgroundColorTitulo(Color.YELLOW);
		barras.setToolTipTitulo("dica");
		assertEquals(fonte, barras.getFreeChart().getTitle().getFont());
		assertEquals(Color.BLUE, barras.getFreeChart().getTitle().getPaint());
		assertEquals("dica", barras.getFreeChart().getTitle().getToolTipText());

		barras.setBackgroundBaseColor(Color.PINK);
		barras.setBackgroundPlotColor(Color.WHITE);
		BufferedImage imagem = barras.criarImagem(300, 200);
		// Pixel (1,199) is the bottom-left corner, outside the plot area, so it shows the base
		// background color.
		assertEquals(Color.PINK.getRGB(), imagem.getRGB(1, 199));
		// The yellow pixels come from the title background set above.
		assertTrue(pixels(imagem, Color.YELLOW) > 100);

		barras.setIntervaloEixos(0, 50);
		assertEquals(50, barras.getValueAxisY().getUpperBound(), 0);
		barras.setAutoZoom(true);
		assertTrue(barras.getValueAxisY().isAutoRange());
		// Auto zoom also stops the Y range from being forced to include zero.
		assertFalse(((NumberAxis) barras.getValueAxisY()).getAutoRangeIncludesZero());

		// Each pair of arguments sets the X axis first and the Y axis second, as the assertions
		// below show.
		barras.setVisibleEixoLineEixoXY(false, true);
		barras.setColorEixoLineEixoXY(Color.RED, Color.GREEN);
		barras.setVisibleTickEixoXY(true, false);
		barras.setForegroundColorTickEixoXY(Color.RED, Color.GREEN);
		barras.setVisibleGrid(true, false);
		barras.setColorGridLine(Color.RED, Color.GREEN);
		assertFalse(barras.getValueAxisX().isAxisLineVisible());
		assertEquals(Color.GREEN, barras.getValueAxisY().getAxisLinePaint());
		assertFalse(barras.getValueAxisY().isTickLabelsVisible());
		assertEquals(Color.RED, barras.getValueAxisX().getTickLabelPaint());
		assertTrue(barras.getCategoryPlot().isDomainGridlinesVisible());
		assertFalse(barras.getCategoryPlot().isRangeGridlinesVisible());

		GraficoLinear linear = new GraficoLinear("XY", "x", "y");
		linear.addValor(0, 0, "s");
		linear.addValor(10, 10, "s");
		// The four values are the X lower and upper bounds, then the Y lower and upper bounds.
		linear.setIntervaloEixos(-5, 20, 1, 30);
		assertEquals(-5, linear.getValueAxisX().getLowerBound(), 0);
		assertEquals(30, linear.getValueAxisY().getUpperBound(), 0);
		linear.setVisibleGrid(false, false);
		assertFalse(linear.getXyPlot().isDomainGridlinesVisible());
	}

	@Test
	public void exportaPngEJpgPelaExtensao() throws Exception {
		BaseGraficoMeter medidor = new BaseGraficoMeter();
		// The meter wrapper receives its chart from outside before it can export.
		medidor.setFreeChart(new JFreeChart(new MeterPlot(new DefaultValueDataset(40))));
		Object[] graficos = { barras(), new GraficoLinear("XY", "x", "y"), new GraficoPizza("P", false, true),
				new GraficoAranha("A", "", ""), new GraficoLinearCategoria("L", "x", "y"), medidor };
		for (Object grafico : graficos) {
			for (String extensao : new String[] { "png", "jpg" }) {
				File arquivo = new File(pasta.getRoot(), grafico.getClass().getSimpleName() + "." + extensao);
				// The methods are looked up by name on each object's class, so the loop needs only
				// that each class declares exportarImagem and criarImagem.
				boolean gravou = (Boolean) grafico.getClass().getMethod("exportarImagem", String.class, int.class, int.class)
						.invoke(grafico, arquivo.getPath(), 320, 240);
				assertTrue(gravou);
				byte[] bytes = Files.readAllBytes(arquivo.toPath());
				// 0x89 starts the PNG signature and 0xFF starts the JPEG start-of-image marker,
				// which shows that the format followed the extension.
				assertEquals(extensao.equals("png") ? (byte) 0x89 : (byte) 0xFF, bytes[0]);
				BufferedImage lida = ImageIO.read(arquivo);
				assertEquals(320, lida.getWidth());
				assertEquals(240, lida.getHeight());
				BufferedImage desenhada = (BufferedImage) grafico.getClass().getMethod("criarImagem", int.class, int.class).invoke(grafico, 320, 240);
				Color esperada = new Color(desenhada.getRGB(2, 2)), canto = new Color(lida.getRGB(2, 2));
				// The corner pixel of the exported file must be close to a fresh render. The
				// allowance of 12 covers JPEG's lossy compression.
				assertTrue(Math.abs(esperada.getRed() - canto.getRed()) + Math.abs(esperada.getBlue() - canto.getBlue()) < 12);
			}
			// Quatro letras dão o formato "peg", que não tem escritor: nada é gravado.
			File jpeg = new File(pasta.getRoot(), grafico.getClass().getSimpleName() + ".jpeg");
			// The export reports failure with false and leaves no file behind.
			assertFalse((Boolean) grafico.getClass().getMethod("exportarImagem", String.class, int.class, int.class)
					.invoke(grafico, jpeg.getPath(), 320, 240));
			assertFalse(jpeg.exists());
		}
	}
}
