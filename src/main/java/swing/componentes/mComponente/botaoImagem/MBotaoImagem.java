package swing.componentes.mComponente.botaoImagem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import swing.componentes.mComponente.MComponente;
import swing.eventos.action.EscutaBotoes;

/**
 * <p>
 * Título: MBotaoImagem
 * </p>
 * 
 * <p>
 * Descrição: Botão com imagens de fundo...
 * </p>
 */

public class MBotaoImagem extends JButton implements MComponente
{
   private static final long serialVersionUID = 1L;
   /**
    * DESTRAVADA lies outside the image-type range 1..4, so getImagemTravada reports it as
    * IMAGEM_NORMAL; use isImagemTravada to tell "unlocked" apart from "locked on the normal
    * image".
    */
   private static final int DESTRAVADA = 5;
   public static final int IMAGEM_NORMAL = 1;
   public static final int IMAGEM_SEL = 3;
   public static final int IMAGEM_PRESS = 2;
   public static final int IMAGEM_OFF = 4;

   private ImageIcon imagem = null;
   private ImageIcon imagemPress = null;
   private ImageIcon imagemSel = null;
   private ImageIcon imagemOff = null;
   private boolean habilitado = true;
   private boolean ligado = true;
   private boolean selecionado = false;
   private boolean alterarAoPressionar = true;
   private int imagemTravada = DESTRAVADA;
   private int larguraExtra = 0;
   private int alturaExtra = 0;

   private MouseListenerBotao mouseListenerBotao = new MouseListenerBotao();
   private ActionListenerBotao actionListenerBotao = new ActionListenerBotao();
   private ActionListener[] actionListener = null;

   /**
    * Construtor da classe
    * 
    * @param imagem
    *           Imagem padrão do botão
    * @param imagemSel
    *           Imagem de quando o mouse está por cima
    * @param imagemPress
    *           Imagem de quando o botão está pressionado
    * @param imagemOff
    *           Imagem de quando o botão está desligado
    */
   public MBotaoImagem(ImageIcon imagem,
         ImageIcon imagemSel,
         ImageIcon imagemPress,
         ImageIcon imagemOff)
   {
      setBorderPainted(false);
      setContentAreaFilled(false);

      this.imagem = imagem;
      this.imagemPress = imagemPress;
      this.imagemSel = imagemSel;
      this.imagemOff = imagemOff;

      addMouseListener(mouseListenerBotao);
      addActionListener(actionListenerBotao);

      // The extras are still 0 here, so the initial size is exactly the normal image's size. The
      // imagem argument must be non-null.
      setSize(imagem.getIconWidth() + larguraExtra,
            imagem.getIconHeight() + alturaExtra);
      selecionaIcone(imagem);
   }

   /**
    * Construtor da classe.
    * 
    * @param imagem
    *           Imagem padrão do botão
    * @param imagemSel
    *           Imagem de quando o mouse está por cima
    * @param imagemPress
    *           Imagem de quando o botão está pressionado
    */
   public MBotaoImagem(ImageIcon imagem, ImageIcon imagemSel,
         ImageIcon imagemPress)
   {
      setBorderPainted(false);
      setContentAreaFilled(false);

      this.imagem = imagem;
      this.imagemPress = imagemPress;
      this.imagemSel = imagemSel;
      this.imagemOff = null;

      addMouseListener(mouseListenerBotao);
      addActionListener(actionListenerBotao);

      setSize(imagem.getIconWidth() + larguraExtra,
            imagem.getIconHeight() + alturaExtra);
      selecionaIcone(imagem);
   }

   /**
    * Seta o tamanho do Componente
    * 
    * @param largura
    *           Largura
    * @param altura
    *           Altura
    */
   @Override
   public void setTamanho(int largura, int altura)
   {
      // The arguments are ignored; the size always comes from the current icon plus the extras.
      // The icon must be non-null.
      setSize(getIcon().getIconWidth() + larguraExtra,
            getIcon().getIconHeight() + alturaExtra);
   }

   /**
    * Seta a posição do Componente
    * 
    * @param x
    *           Coordenada X
    * @param y
    *           Coordenada Y
    */
   @Override
   public void setPosicao(int x, int y)
   {
      setLocation(x, y);
   }

   /**
    * Seta a posição e o tamanho do Componente
    * 
    * @param x
    *           Coordenada X
    * @param y
    *           Coordenada Y
    * @param largura
    *           Largura
    * @param altura
    *           Altura
    */
   @Override
   public void setLimites(int x, int y, int largura, int altura)
   {
      setPosicao(x, y);
      // The width and height passed here are ignored by setTamanho anyway.
      setTamanho(getIcon().getIconWidth() + larguraExtra,
            getIcon().getIconHeight() + alturaExtra);
   }

   /**
    * Seta a localização do Componente
    * 
    * @param x
    *           Coordenada X
    * @param y
    *           Coordenada Y
    */
   @Override
   public void setLocation(int x, int y)
   {
      super.setLocation(x, y);
      // Every move resizes to the icon, so extras set after construction take effect here or on
      // the next icon change.
      setSize(getIcon().getIconWidth() + larguraExtra,
            getIcon().getIconHeight() + alturaExtra);
   }

   /**
    * Seta o Componente habilitado ou não.
    * 
    * @param b
    *           true ou false
    */
   @Override
   public void setEnabled(boolean b)
   {
      // Called first so that destravarImagem, which checks isEnabled(), sees the new state.
      super.setEnabled(b);

      if (!b)
      {
         // Only lock when nothing is locked yet, so an IMAGEM_OFF lock set by setHabilitado(false)
         // survives disabling.
         if (!isImagemTravada())
            travarImagem(IMAGEM_NORMAL);
      }
      else
         destravarImagem();
   }

   /**
    * Seta o Componente habilitado ou não.
    * 
    * @param valor
    *           true ou false
    */
   @Override
   public void setHabilitado(boolean valor)
   {
      habilitado = valor;
      // Unlock first, because selecionaIcone ignores calls while an image is locked.
      imagemTravada = DESTRAVADA;

      if (imagemOff != null)
      {
         if (habilitado)
         {
            selecionaIcone(imagem);
            destravarImagem();
         }
         else
         {
            selecionaIcone(imagemOff);
            travarImagem(IMAGEM_OFF);
         }
      }
      else
      {
         if (habilitado)
         {
            selecionaIcone(imagem);
            destravarImagem();
         }
         else
         {
            selecionaIcone(imagem);
            travarImagem(IMAGEM_NORMAL);
            imagemTravada = IMAGEM_NORMAL;
         }
      }
      // Habilitado and ligado follow each other here, so disabling also detaches the action
      // listeners.
      setLigado(valor);
   }

   /**
    * Quando chamado, o botão usa a imagem informada até que seja chamado um
    * destravarImagem ou seja informado novamente qual o tipo desejado.
    */
   public void travarImagem(int tipo)
   {
      // Sets the icon directly, bypassing the lock check in selecionaIcone. The chosen image must
      // be non-null, for example imagemOff when locking IMAGEM_OFF.
      imagemTravada = tipo;
      ImageIcon imagem = null;
      switch (imagemTravada)
      {
      case IMAGEM_PRESS:
         imagem = imagemPress;
         break;
      case IMAGEM_SEL:
         imagem = imagemSel;
         break;
      case IMAGEM_OFF:
         imagem = imagemOff;
         break;
      // Any unknown type falls back to the normal image and is stored as IMAGEM_NORMAL, so
      // imagemTravada never keeps an invalid value.
      default:
         imagem = this.imagem;
         imagemTravada = IMAGEM_NORMAL;
      }
      setSize(imagem.getIconWidth() + larguraExtra,
            imagem.getIconHeight() + alturaExtra);
      setIcon(imagem);
   }

   /**
    * Destrava a imagem: o botão volta a sua imagem normal (quando o mouse está
    * em cima dele fica imagemSel)
    */
   public void destravarImagem()
   {
      // Stays locked while either flag is false; setEnabled(true) alone does not undo
      // setHabilitado(false).
      if (habilitado && isEnabled())
      {
         imagemTravada = DESTRAVADA;
         setSize(imagem.getIconWidth() + larguraExtra,
               imagem.getIconHeight() + alturaExtra);
         setIcon(imagem);
      }
   }

   /**
    * Recupera o tipo da imagem travada
    * 
    * @return Tipo da imagem travada
    * @see MBotaoImagem#travarImagem(int)
    */
   public int getImagemTravada()
   {
      if (imagemTravada < IMAGEM_NORMAL || imagemTravada > IMAGEM_OFF)
         return IMAGEM_NORMAL;
      else
         return imagemTravada;
   }

   /**
    * Verifica se está travado
    * 
    * @return true ou false
    */
   public boolean isImagemTravada()
   {
      if (imagemTravada == DESTRAVADA)
         return false;
      else
         return true;
   }

   /**
    * Seta o componente ligado ou desligado
    * 
    * @param valor
    *           true ou false
    */
   public void setLigado(boolean valor)
   {
      // Turning off removes every action listener: the internal ActionListenerBotao, those added
      // through addEventoListener and those added by outside code. They are kept in actionListener
      // and restored in the same order on turning on.
      if (valor && !ligado)
      {
         // The saved listeners come back only if none were added while off; if one was, the saved
         // ones stay detached.
         if (actionListener != null && getActionListeners().length == 0)
         {
            for (int i = 0; i < actionListener.length; i++)
            {
               addActionListener(actionListener[i]);
            }
         }
         ligado = true;
      }
      else if (!valor && ligado)
      {
         actionListener = getActionListeners();
         if (actionListener != null)
         {
            for (int i = 0; i < actionListener.length; i++)
            {
               removeActionListener(actionListener[i]);
            }
         }
         ligado = false;
      }
   }

   /**
    * Atualiza o componente para ser desenhado com as possíveis modificações que
    * ele sofreu.
    */
   public void atualizar()
   {
      // While an image is locked, image setters change nothing visible until it is unlocked. When
      // unlocked they show the normal image even if the mouse is over the button.
      if (imagemTravada == DESTRAVADA)
      {
         setSize(imagem.getIconWidth() + larguraExtra,
               imagem.getIconHeight() + alturaExtra);
         setIcon(imagem);
      }
   }

   /**
    * Adiciona o Evento Listener do Botão
    * 
    * @param escutaBotoes
    *           Acao a ser adicionada
    */
   public void addEventoListener(EscutaBotoes escutaBotoes)
   {
      addActionListener(escutaBotoes);
   }

   /**
    * Classe para definir o evento action do botão
    */
   private class ActionListenerBotao implements ActionListener
   {
      @Override
      public void actionPerformed(final ActionEvent actionEvent)
      {
         // Selecionado tells the next mouseReleased to keep the hover image instead of going back
         // to the normal one.
         if (imagemSel != null && isEnabled() && habilitado)
         {
            selecionaIcone(imagemSel);
            selecionado = true;
         }
      }
   }

   /**
    * Seleciona corretamente a imagem
    *
    * @param imagem
    *           Imagem
    */
   private void selecionaIcone(final ImageIcon imagem)
   {
      // Does nothing while an image is locked, so hover, press and release cannot override a lock.
      // The button is resized to each image, so images of different sizes change the button's
      // size.
      if (imagemTravada == DESTRAVADA)
      {
         setSize(imagem.getIconWidth() + larguraExtra,
               imagem.getIconHeight() + alturaExtra);
         setIcon(imagem);
      }
   }

   /**
    * Classe para definir o evento Mouse do botão
    */
   private class MouseListenerBotao implements MouseListener
   {
      @Override
      public void mouseReleased(final MouseEvent mouseEvent)
      {
         // Only clears the flag set by the action, so each action skips exactly one reset.
         if (!habilitado || !isEnabled() || selecionado)
            selecionado = false;
         else
            selecionaIcone(imagem);
      }

      @Override
      public void mousePressed(final MouseEvent e)
      {
         if (imagemPress != null && habilitado && isEnabled()
               && alterarAoPressionar)
            selecionaIcone(imagemPress);
      }

      @Override
      public void mouseClicked(final MouseEvent e)
      {
         if (imagemSel != null && habilitado && isEnabled())
            selecionaIcone(imagemSel);
      }

      @Override
      public void mouseEntered(final MouseEvent e)
      {
         // Compared by reference; while the pressed image is showing, entering or leaving does not
         // replace it.
         if (imagemSel != null && habilitado && isEnabled()
               && getIcon() != imagemPress)
            selecionaIcone(imagemSel);
      }

      @Override
      public void mouseExited(final MouseEvent e)
      {
         if (habilitado && isEnabled() && getIcon() != imagemPress)
            selecionaIcone(imagem);
      }
   }

   /**
    * Recupera imagem press
    * 
    * @return Imagem de press
    */
   public ImageIcon getImagemClick()
   {
      return imagemPress;
   }

   /**
    * Seta imagem click
    * 
    * @param imagemClick
    *           Imagem de click ou press
    */
   public void setImagemClick(final ImageIcon imagemClick)
   {
      imagemPress = imagemClick;
      atualizar();
   }

   /**
    * Recupera imagem mouse over
    * 
    * @return Imagem do mouse por cima
    */
   public ImageIcon getImagemMouseOver()
   {
      return imagemSel;
   }

   /**
    * Seta Imagem do mouse por cima
    * 
    * @param imagemMouseOver
    *           Imagem do mouse por cima
    */
   public void setImagemMouseOver(final ImageIcon imagemMouseOver)
   {
      imagemSel = imagemMouseOver;
      atualizar();
   }

   /**
    * Recupera imagem normal
    * 
    * @return Imagem normal
    */
   public ImageIcon getImagem()
   {
      return imagem;
   }

   /**
    * Seta imagem normal
    * 
    * @param imagem
    *           Imagem normal
    */
   public void setImagem(final ImageIcon imagem)
   {
      this.imagem = imagem;
      atualizar();
   }

   /**
    * Recupera imagem desligado
    * 
    * @return Imagem desligado
    */
   public ImageIcon getImagemDesligado()
   {
      return imagemOff;
   }

   /**
    * Seta imagem desligado
    * 
    * @param imagemDesligado
    *           Imagem desligado
    */
   public void setImagemDesligado(final ImageIcon imagemDesligado)
   {
      imagemOff = imagemDesligado;
      atualizar();
   }

   /**
    * Verifica se está alterando ao pressionar
    * 
    * @return true ou false
    */
   public boolean isAlterarAoPressionar()
   {
      return alterarAoPressionar;
   }

   /**
    * Seta se deve ou não mudar o icone ao ser pressionado
    * 
    * @param alterarAoPressionar
    *           true ou false
    */
   public void setAlterarAoPressionar(final boolean alterarAoPressionar)
   {
      this.alterarAoPressionar = alterarAoPressionar;
   }

   /**
    * Recupera a largura extra
    * 
    * @return Largura extra
    */
   public int getLarguraExtra()
   {
      return larguraExtra;
   }

   /**
    * Seta a largura extra do botão em pixels. Esta largura será desconsiderada
    * nos icons
    * 
    * @param larguraExtra
    *           Largura Extra
    */
   public void setLarguraExtra(final int larguraExtra)
   {
      // Does not resize by itself; applies on the next icon change, move or lock.
      this.larguraExtra = larguraExtra;
   }

   /**
    * Recupera a altura extra
    * 
    * @return Altura extra
    */
   public int getAlturaExtra()
   {
      return alturaExtra;
   }

   /**
    * Seta a altura extra do botão em pixels. Esta altura será desconsiderada nos
    * icons
    * 
    * @param alturaExtra
    *           Altura Extra
    */
   public void setAlturaExtra(final int alturaExtra)
   {
      this.alturaExtra = alturaExtra;
   }

   /**
    * Verifica se está ligado
    * 
    * @return true ou false
    */
   public boolean isLigado()
   {
      return ligado;
   }

   /**
    * Verifica se está habilitado
    * 
    * @return true ou false
    */
   public boolean isHabilitado()
   {
      return habilitado;
   }
}
