package swing.graficos.graficoBarra;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Paint;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.labels.ItemLabelAnchor;
import org.jfree.chart.labels.ItemLabelPosition;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.renderer.category.BarRenderer3D;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.chart.renderer.category.LineRenderer3D;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.ui.Layer;
import org.jfree.ui.RectangleInsets;
import org.jfree.ui.TextAnchor;

import swing.graficos.BaseGraficoCategoria;

/**
 * 3D bar chart with bars in dataset 0 and an optional goal line in dataset 1. Bar colours can
 * follow either the first range marker or the line values.
 */
public class GraficoBarra extends BaseGraficoCategoria {

    private static final long serialVersionUID = 1L;
    /**
     * Only MARCA_FUNDO puts the marker behind the bars; MARCA_FRENTE or any other value puts it
     * in front.
     */
    public static final int MARCA_FUNDO = 1;
    public static final int MARCA_FRENTE = 2;
    private DefaultCategoryDataset categoryDataset = new DefaultCategoryDataset();
    private CustomBarRenderer3D customBarRenderer3D = new CustomBarRenderer3D();
    /**
     * Holds the first marker added since the last removerMarcas. Its value is the colour threshold
     * when pintarBarrasMarca is on.
     */
    private ValueMarker primeiraValueMarker = null;
    private boolean pintarBarrasMarca = false;
    private boolean pintarBarrasLinha = false;
    private DefaultCategoryDataset linhaDataset = new DefaultCategoryDataset();
    private CategoryItemRenderer categoryItemRenderer = new LineRenderer3D();

    // Classe para reescrever o metodo getItemPaint(int row, int column)
    private class CustomBarRenderer3D extends BarRenderer3D {

        private static final long serialVersionUID = 1L;
        private Color corAcima = Color.green;
        private Color corAbaixo = Color.red;

        public CustomBarRenderer3D() {
        }

        /**
         * Marker mode takes priority over line mode. If pintarBarrasMarca is on but no marker
         * exists yet, the line check runs next. A value equal to the threshold counts as above:
         * with a marker at 50, a bar of 50 gets corAcima and 49.9 gets corAbaixo.
         */
        public Paint getItemPaint(final int row, final int column) {
            if (pintarBarrasMarca && primeiraValueMarker != null) {
                // getDataset() returns dataset 0, so the value read is the bar's, not the line's.
                CategoryDataset dataset = this.getPlot().getDataset();
                double value = dataset.getValue(row, column).doubleValue();

                if (value >= primeiraValueMarker.getValue()) {
                    return corAcima;
                } else {
                    return corAbaixo;
                }
            } else if (pintarBarrasLinha) {
                CategoryDataset dataset = this.getPlot().getDataset();
                double value = dataset.getValue(row, column).doubleValue();
                double meta = 0;
                // Checagem se existe uma linha de meta para a barra em questão
                boolean existe = false;
                // Bars are matched to line points by category key, and only row 0 of linhaDataset
                // is read as the goal. For example, with line "Meta" Jan=80, a bar Jan=75 is
                // painted corAbaixo. A category that only a later line has gets no goal.
                for (int i = 0; i < linhaDataset.getColumnCount(); i++) {
                    if (dataset.getColumnKey(column).equals(linhaDataset.getColumnKey(i)) && linhaDataset.getValue(0, i) != null) {
                        meta = linhaDataset.getValue(0, i).doubleValue();
                        existe = true;
                        break;
                    }
                }

                if (!existe) { // Caso não exista uma linha de meta -> a barra vai ser da cor da respectiva serie
                    // The series' looked-up paint: the one set by setColorSerie, or else the
                    // plot's automatic colour for that series.
                    return lookupSeriesPaint(row);
                } else {
                    if (value >= meta) {
                        return corAcima;
                    } else {
                        return corAbaixo;
                    }
                }
            } else {
                return lookupSeriesPaint(row);
            }
        }

        /**
         * Getters e setters
         */
        public Color getCorAbaixo() {
            return corAbaixo;
        }

        public void setCorAbaixo(Color corAbaixo) {
            this.corAbaixo = corAbaixo;
        }

        public Color getCorAcima() {
            return corAcima;
        }

        public void setCorAcima(Color corAcima) {
            this.corAcima = corAcima;
        }
    }

    public GraficoBarra(String titulo, String eixoX, String eixoY) {
        // Criação do gráfico
        freeChart = ChartFactory.createBarChart3D(titulo, eixoX, eixoY, categoryDataset, PlotOrientation.VERTICAL, true, true, false);
        // Adiciona o gráfico no chartPanel
        chartPanel = new ChartPanel(freeChart);
        chartPanel.setPreferredSize(new Dimension(larguraGrafico, alturaGrafico));
        //Cria as orientações dos eixos
        categoryPlot = (CategoryPlot) freeChart.getPlot();
        valueAxisX = categoryPlot.getDomainAxis();
        valueAxisY = categoryPlot.getRangeAxis();
        customBarRenderer3D.setItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        customBarRenderer3D.setItemLabelAnchorOffset(10D);     // Posição do número a ser exibido relativo a extremadade da barra
        // OUTSIDE12 places the label of a positive bar above its top end, 10 units away as set in
        // the line above.
        customBarRenderer3D.setPositiveItemLabelPosition(new ItemLabelPosition(ItemLabelAnchor.OUTSIDE12, TextAnchor.BASELINE_LEFT));
        categoryPlot.setRenderer(customBarRenderer3D); // Associa o renderizador personalizado ao plot do gráfico
        // Associa o dataset da linha ao gráfico
        categoryPlot.setDataset(1, linhaDataset);
        categoryPlot.setRenderer(1, categoryItemRenderer);
        categoryPlot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);

        ((LineRenderer3D) categoryItemRenderer).setXOffset(0);
        ((LineRenderer3D) categoryItemRenderer).setYOffset(8);

        add(chartPanel);
    }

    /**
     * Adiciona um valor a uma barra em do gráfico pro um valor e uma serie
     * definida.
     *
     * @param double y : Valor a ser mostrado no eixo Y
     * @param String serie : Serie da barra
     * @param String categoria : Nome a ser mostrado no eixo labelx
     */
    public void addItemSerie(double y, String serie, String categoria) {
        categoryDataset.addValue(y, serie, categoria);
    }

    /**
     * Limpa os valores e as linhas adicionados no gráfico
     */
    public void clear() {
        // Markers are not removed here. removerMarcas does that separately.
        linhaDataset.clear();
        categoryDataset.clear();
    }

    /**
     * Adiciona uma marca do eixo Y em um determinado valor
     *
     * @param double y : Valor a ser mostrado no eixo Y adicionar uma marca
     * @param Color cor : Cor da marca
     * @param String nomeMarca : Nome da marca
     * @param int posicao : Posição onde a marca de ser situada
     */
    public void addMarca(double y, Color cor, String nomeMarca, int posicao) {
        ValueMarker valueMarker;
        // Define a primeiraMarcaValor
        if (primeiraValueMarker == null) {
            // Both branches build the same kind of marker: 1-unit strokes, white outline and full
            // opacity. Only the first one is remembered as the threshold.
            valueMarker = new ValueMarker(y, cor, new BasicStroke(1f), new Color(255, 255, 255), new BasicStroke(1f), 1f);
            primeiraValueMarker = valueMarker;
        } else {
            valueMarker = new ValueMarker(y, cor, new BasicStroke(1.0f), new Color(255, 255, 255), new BasicStroke(1.0f), 1.0f);
        }
        // Define a descrição da marca
        valueMarker.setLabel(nomeMarca);
        // Define a posição descrição marca
        valueMarker.setLabelOffset(new RectangleInsets(7, 22, 20, 20));

        if (posicao == MARCA_FUNDO) {
            categoryPlot.addRangeMarker(valueMarker, Layer.BACKGROUND);
        } else {
            categoryPlot.addRangeMarker(valueMarker, Layer.FOREGROUND);
        }
    }

    /**
     * Adiciona um valor a uma linha em do gráfico pro um valor e uma serie
     * definida.
     *
     * @param Double valor : Valor a ser mostrado no eixo Y
     * @param String serie : Nome da linha a ser renderizada
     * @param String categoria : Nome a ser mostrado no eixo labelx
     */
    public void addLinha(Double valor, String serie, String categoria) {
        linhaDataset.addValue(valor, serie, categoria);
    }

    /**
     * Remove as marcas adicionadas até o momento.
     */
    public void removerMarcas() {
        categoryPlot.clearRangeMarkers();
        // Resetting this makes the next addMarca become the new colour threshold.
        primeiraValueMarker = null;
    }

    /**
     * Setta a maxima espessura da barra
     *
     * @param double larguraMaxima : Valor da largura máxima
     */
    public void setLarguraMaximaBarra(double larguraMaxima) {
        customBarRenderer3D.setMaximumBarWidth(larguraMaxima);
    }

    /**
     * Mostrar o valor da barra acima da mesma
     *
     * @param boolean comNumero : Valor para mostrar ou não
     */
    public void mostrarNumeroBase(boolean comNumero) {
        customBarRenderer3D.setBaseItemLabelsVisible(comNumero);
    }

    /**
     * Seta a cor das barras da serie em questao
     *
     * @param int serie: Posição da serie em questão
     * @param Color cor: Cor a ser setada
     */
    public void setColorSerie(int serie, Color cor) {
        // Colours are stored by series position in the bar renderer. Any exception is discarded,
        // leaving the colours unchanged without notice.
        try {
            categoryPlot.getRenderer().setSeriesPaint(serie, cor);
        } catch (Exception e) {

        }
    }

    /**
     * Finds the row index of the named line series. The name must already have been added with
     * addLinha, or nothing changes. The colour stays tied to the index, so re-adding lines in
     * another order after clear shifts the colours.
     */
    public void setColorSerieLinha(String serie, Color cor) {
        try {
            for (int i = 0; i < linhaDataset.getRowCount(); i++) {
                if (linhaDataset.getRowKey(i).equals(serie)) {
                    categoryItemRenderer.setSeriesPaint(i, cor);
                    break;
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Define a cor das barras abaixo da marca
     *
     * @param Color cor: Cor a ser setada
     */
    public void setCorAbaixoMarca(Color cor) {
        customBarRenderer3D.setCorAbaixo(cor);
    }

    /**
     * Retorna a cor das barras abaixo da marca definido até então
     *
     */
    public Color getCorAbaixoMarca() {
        return customBarRenderer3D.getCorAbaixo();
    }

    /**
     * Define a cor das barras acima ou igual a marca
     *
     * @param Color cor: Cor a ser setada
     */
    public void setCorAcimaMarca(Color cor) {
        customBarRenderer3D.setCorAcima(cor);
    }

    /**
     * Retorna a cor das barras acima ou igual a marca definido até então
     *
     */
    public Color getCorAcimaMarca() {
        return customBarRenderer3D.getCorAcima();
    }

    /**
     * Getters & Setters
     *
     */
    @Override
    public CategoryPlot getCategoryPlot() {
        return categoryPlot;
    }

    @Override
    public void setCategoryPlot(CategoryPlot categoryPlot) {
        this.categoryPlot = categoryPlot;
    }

    public CustomBarRenderer3D getCustomBarRenderer3D() {
        return customBarRenderer3D;
    }

    public void setCustomBarRenderer3D(CustomBarRenderer3D customBarRenderer3D) {
        this.customBarRenderer3D = customBarRenderer3D;
    }

    public boolean isPintarBarrasMarca() {
        return pintarBarrasMarca;
    }

    public void setPintarBarrasMarca(boolean pintarBarrasMarca) {
        this.pintarBarrasMarca = pintarBarrasMarca;
    }

    public boolean isPintarBarrasLinha() {
        return pintarBarrasLinha;
    }

    public void setPintarBarrasLinha(boolean pintarBarrasLinha) {
        this.pintarBarrasLinha = pintarBarrasLinha;
    }

    public DefaultCategoryDataset getCategoryDataset() {
        return categoryDataset;
    }

    public void setCategoryDataset(DefaultCategoryDataset categoryDataset) {
        this.categoryDataset = categoryDataset;
        categoryPlot.setDataset(categoryDataset);
    }

    public ValueMarker getPrimeiraValueMarker() {
        return primeiraValueMarker;
    }

    public void setPrimeiraValueMarker(ValueMarker primeiraValueMarker) {
        this.primeiraValueMarker = primeiraValueMarker;
    }

}
