/*
 * Shows a drop-down of colour swatches by pairing a JComboBox with a parallel list of Elemento
 * entries. The combo only holds Integer positions into listaItens, and the RegistroCor renderer
 * turns each position back into a filled, bordered cell of that colour. Selection getters and
 * setters go through the combo index and then look up the Elemento at that position, so the two
 * lists must stay in step. Bulk reloads, clearing and silent selection take the combo's action
 * listeners off first and put them back afterwards, so these steps fire no ActionEvent.
 */
package swing.componentes.mComponente.comboCor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

import swing.componentes.Elemento;
import swing.componentes.mComponente.MComponente;
import swing.eventos.action.EscutaCombos;

public class MComboCor extends JPanel implements MComponente
{
    private static final long serialVersionUID = 1L;

    /**
     * Its items are the Integers 0..n-1, each one a position in listaItens, not the colours
     * themselves.
     */
    private JComboBox comboBox            = new JComboBox();
    private List<Elemento> listaItens     = new ArrayList<Elemento>();
    
    /**
     * Listeners saved by removerActionsListeners and held here until addActionsListeners
     * re-registers them.
     */
    private ActionListener[] actionListener = null;
    /**
     * When false, setSelectedIndex changes the selection without firing the combo's action
     * listeners.
     */
    private boolean actionSelect            = true;
    private int espessuraBorda        = 2;

    private Color corBorda            = Color.LIGHT_GRAY;
    private Color corBordaSelecionada = Color.WHITE;

    public MComboCor()
    {
        super();
        
        // With no layout manager, the combo fills the panel only through the explicit sizes given
        // in setTamanho and setLimites.
        this.setLayout(null);
        
        this.comboBox.setLocation(0, 0);

        this.add(this.comboBox);

        this.comboBox.setRenderer(new RegistroCor());

        this.setTamanho(100, 20);
    } 
    
    public void setTamanho(int largura, int altura)
    {
        this.setSize(largura, altura);
        // The combo gets the same size because the null layout never sizes it.
        this.comboBox.setSize(largura, altura);
        
        this.comboBox.doLayout();
    }
    
    public void setPosicao(int pX, int pY)
    {
        this.setLocation(pX, pY);
    }
    
    public void setLimites(int pX, int pY, int largura, int altura)
    {
        this.setBounds(pX, pY, largura, altura);
        this.comboBox.setSize(largura, altura);
    }
    
    public void setHabilitado(boolean valor)
    {
        this.setEnabled(valor);        
        this.comboBox.setEnabled(valor);
    }
    
    public int getSelectedIndex()
    {
        return this.comboBox.getSelectedIndex();
    }
    
    public Color getSelectedItem()
    {
        // Index -1 means nothing is selected, so this returns null rather than throwing.
        if (this.getSelectedIndex() > - 1 && this.getSelectedIndex() < this.listaItens.size())
        {
            return (Color) this.listaItens.get(this.getSelectedIndex()).getConteudo();
        }
        else
        {
            return null;
        }
    }
    
    public Long getSelectedID()
    {
        if (this.getSelectedIndex() > - 1 && this.getSelectedIndex() < this.listaItens.size())
        {
            return this.listaItens.get(this.getSelectedIndex()).getId();
        }
        else
        {
            return null;
        }
    }
    
    public void setSelectedIndex(int indice)
    {
        // Exceptions are swallowed. For example, index 5 with three items makes JComboBox throw
        // IllegalArgumentException, and the selection stays as it was.
        try
        {
            if (this.actionSelect)
            {
                this.comboBox.setSelectedIndex(indice);
            }
            else
            {
                // Silent path: listeners come off, the index is set, and the finally block
                // restores them.
                this.removerActionsListeners();
                // The listeners come back even when the index is refused.
                try
                {
                    this.comboBox.setSelectedIndex(indice);
                }
                finally
                {
                    this.addActionsListeners();
                }
            }
        }
        catch (Exception erro)
        {
        }
    }
    
    public void setSelectedItem(Color item)
    {
        for (int i = 0; i < this.listaItens.size(); i++)
        {
            // The first entry whose colour equals the argument wins. With no match, the selection
            // is left unchanged.
            if (this.listaItens.get(i).getConteudo().equals(item))
            {
                this.setSelectedIndex(i);
                return;
            }
        }
    }
    
    public void setSelectedID(Long id)
    {
        for (int i = 0; i < this.listaItens.size(); i++)
        {
            // Compares the primitive values, so equal ids held in different Long objects still
            // match.
            if (this.listaItens.get(i).getId().longValue() == id.longValue())
            {
                this.setSelectedIndex(i);
                return;
            }
        }
    }
        
    public void addItem(Color item, long id)
    {        
        this.listaItens.add(new Elemento(item, Long.valueOf(id)));
        // Adds the new entry's position. For example, the third colour added becomes item 2.
        this.comboBox.addItem(this.listaItens.size() - 1);
    }
    
    public void addItens(List<Elemento> itens)
    {
        // Keeps the caller's list object itself, so later changes the caller makes to it change
        // this combo's entries.
        this.listaItens = itens;
        this.carregarLista();
    }
    
    public Elemento removeIndex(int indice)
    {
        try
        {
            // An out-of-range index throws inside remove, which is caught below and returns null.
            Elemento item = this.listaItens.remove(indice);
            // A full rebuild is needed because later positions shift. Removing 1 from [0,1,2]
            // leaves two entries, but the combo would still hold 0,1,2.
            this.carregarLista();
            return item;
        }
        catch (Exception erro)
        {
            return null;
        }
    }
    
    public Elemento removeID(Long id)
    {
        for (int i = 0; i < this.listaItens.size(); i++)
        {
            if (this.listaItens.get(i).getId().longValue() == id.longValue())
            {
                return this.removeIndex(i);
            }
        }
        
        return null;
    }
    
    public Elemento removeItem(Color item)
    {
        for (int i = 0; i < this.listaItens.size(); i++)
        {
            if (this.listaItens.get(i).getConteudo().equals(item))
            {
                return this.removeIndex(i);
            }
        }
        
        return null;
    }
    
    public void clear()
    {
        this.listaItens.clear();
        // Removing all items would otherwise fire listeners as the selection changes.
        this.removerActionsListeners();
        this.comboBox.removeAllItems();
        this.addActionsListeners();
    }
    
    public void addEventoListener(EscutaCombos ouvinte)
    {
        this.comboBox.addActionListener(ouvinte);
    }

    private void carregarLista()
    {
        this.removerActionsListeners();
        
        this.comboBox.removeAllItems();

        for (int i = 0; i < this.listaItens.size(); i++)
        {
            this.comboBox.addItem(i);
        }
        
        this.addActionsListeners();
    }
    
    private void removerActionsListeners()
    {
        // Remove and add calls must alternate without nesting. A second capture before re-adding
        // would overwrite the saved array with an empty one.
        this.actionListener = this.comboBox.getActionListeners();
        
        if (this.actionListener != null)
        {
            for (int i = 0; i < this.actionListener.length; i++)
            {
                this.comboBox.removeActionListener(this.actionListener[i]);
            }
        }
    }
    
    private void addActionsListeners()
    {
        if (this.actionListener != null)
        {
            for (int i = 0; i < this.actionListener.length; i++)
            {
                this.comboBox.addActionListener(actionListener[i]);
            } 
        }
    }

    /**
     * A single panel instance renders every cell. Each call to getListCellRendererComponent resets
     * its index and border just before the list paints it.
     */
    private class RegistroCor extends JPanel implements ListCellRenderer
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * The position whose colour the next paint call fills in.
         */
        private int indexSelecionado = 0;

        public RegistroCor()
        {
            super();
        }

        public void paint(Graphics g)
        {
            int largura = this.getWidth();
            int altura  = this.getHeight();

            // A position outside listaItens, including the -1 used for no selection, paints white.
            if (this.indexSelecionado < listaItens.size() && this.indexSelecionado >= 0)
            {
                g.setColor((Color)listaItens.get(this.indexSelecionado).getConteudo());
            }
            else
            {
                g.setColor(Color.WHITE);
            }

            g.fillRect(0, 0, largura, altura);

            // The border is painted after the fill so it stays visible on top of the colour.
            this.paintBorder(g);
        }

        public Component getListCellRendererComponent(JList lista, Object value, int index, boolean isSelected, boolean cellHasFocus)
        {
            if (value != null)
            {
                // Value is one of the Integer positions added by addItem or carregarLista.
                this.indexSelecionado = ((Number) value).intValue();

                if (this.indexSelecionado < 0)
                {
                    this.setBorder(null);
                }
                else
                {
                    // The highlighted cell takes corBordaSelecionada, the rest corBorda, both with
                    // espessuraBorda thickness.
                    this.setBorder(BorderFactory.createLineBorder(isSelected ? corBordaSelecionada : corBorda, espessuraBorda));
                }
            }
            else
            {
                // No selection paints the plain white cell, not the last cell's colour.
                this.indexSelecionado = -1;
                this.setBorder(null);
            }

            return this;
        }
    }

    public void setActionSelect(boolean actionSelect)
    {
        this.actionSelect = actionSelect;
    }

    public boolean isActionSelect()
    {
        return actionSelect;
    }
    
    public int getEspessuraBorda()
    {
        return espessuraBorda;
    }

    public void setEspessuraBorda(int espessuraBorda)
    {
        // Cells read the border fields each time they are rendered, so the repaint shows the new
        // value.
        this.espessuraBorda = espessuraBorda;
        
        this.repaint();
    }
    
    public Color getCorBorda()
    {
        return this.corBorda;
    }
    
    public void setCorBorda(Color corBorda)
    {
        this.corBorda = corBorda;
        
        this.repaint();
    }

    public Color getCorBordaSelecionada()
    {
        return this.corBordaSelecionada;
    }
    
    public void setCorBordaSelecionada(Color corBorda)
    {
        this.corBordaSelecionada = corBorda;
        
        this.repaint();
    }

    /**
     * Listeners added directly to this combo are also captured and restored by the silent reload
     * steps.
     */
    public JComboBox getComponente()
    {
        return this.comboBox;
    }
}
