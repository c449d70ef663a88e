package swing.graficos.graficoAranha;

import java.awt.Dimension;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.SpiderWebPlot;
import org.jfree.chart.title.LegendTitle;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.ui.RectangleEdge;

import swing.graficos.BaseGraficoAranha;

/**
 * Radar (spider web) chart over a DefaultCategoryDataset. The legend object is built in the
 * constructor but only appears on the chart after setLegendas(true).
 */
public class GraficoAranha extends BaseGraficoAranha {

    private static final long serialVersionUID = 1L;
    public static final int TOPO = 1313;
    public static final int BASE = 1314;
    public static final int ESQUERDA = 1315;
    public static final int DIREITA = 1316;
    private DefaultCategoryDataset defaultCategoryDataset = new DefaultCategoryDataset();
    private LegendTitle legendTitle;

    public GraficoAranha(String titulo, String eixoX, String eixoY) {
        // Criação do gráfico
        spiderWebPlot = new SpiderWebPlot(defaultCategoryDataset);
        // The last argument (false) creates the chart with no legend. The legend is added later by
        // setLegendas.
        freeChart = new JFreeChart(titulo, TextTitle.DEFAULT_FONT, spiderWebPlot, false);
        // Adiciona o gráfico no chartPanel
        chartPanel = new ChartPanel(freeChart);
        chartPanel.setPreferredSize(new Dimension(larguraGrafico, alturaGrafico));
        // Criação da legenda das séries
        legendTitle = new LegendTitle(spiderWebPlot);
        // Adiciona o chartPanel no painelGrafico
        add(chartPanel);
    }

    /**
     * Adiciona um valor a uma das categorias
     *
     * @param double y : Valor da série
     * @param String categoria : Nome a ser mostrado no eixo X
     * @param String serie : Nome a ser mostrado na legenda
     */
    public void addItemSerie(double y, String categoria, String serie) {
        // The series is the row key and the category is the column key. The argument order here
        // (y, categoria, serie) differs from GraficoBarra.addItemSerie. Adding the same
        // series/category pair again replaces the earlier value.
        defaultCategoryDataset.addValue(y, serie, categoria);
    }

    /**
     * Limpa todos os valores do gráfico
     */
    public void clear() {
        defaultCategoryDataset.clear();
    }

    /**
     * Define a rotação inicial da teia
     *
     * @param double angulo : Angulo em graus
     */
    public void setAngulo(double angulo) {
        spiderWebPlot.setStartAngle(angulo);
    }

    /**
     * Define o gap interior da teia
     *
     * @param double gap : Gap em valor
     */
    public void setGapInterior(double gap) {
        spiderWebPlot.setInteriorGap(gap);
    }

    /**
     * Mostra as legendas das seríes
     *
     * @param boolean valor : Valor para definir o aparecimento das legendas
     */
    public void setLegendas(boolean valor) {
        // Adds the stored legendTitle as a subtitle. Any position set through setLegendasPosicao
        // is kept because the same object is reused.
        if (valor) {
            freeChart.addSubtitle(legendTitle);
        } else {
            freeChart.removeLegend();
        }
    }

    /**
     * Any value other than TOPO, BASE, ESQUERDA or DIREITA is ignored and leaves the position
     * unchanged.
     */
    public void setLegendasPosicao(int posicao) {
        if (posicao == TOPO) {
            legendTitle.setPosition(RectangleEdge.TOP);
        } else if (posicao == BASE) {
            legendTitle.setPosition(RectangleEdge.BOTTOM);
        } else if (posicao == ESQUERDA) {
            legendTitle.setPosition(RectangleEdge.LEFT);
        } else if (posicao == DIREITA) {
            legendTitle.setPosition(RectangleEdge.RIGHT);
        }
    }

    public DefaultCategoryDataset getDefaultCategoryDataset() {
        return defaultCategoryDataset;
    }

    public void setDefaultCategoryDataset(DefaultCategoryDataset defaultCategoryDataset) {
        this.defaultCategoryDataset = defaultCategoryDataset;
        spiderWebPlot.setDataset(defaultCategoryDataset);
    }

    public LegendTitle getLegendTitle() {
        return legendTitle;
    }

    public void setLegendTitle(LegendTitle legendTitle) {
        this.legendTitle = legendTitle;
    }
}
