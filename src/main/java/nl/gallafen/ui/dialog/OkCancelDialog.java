/*
 * Modal dialog that places a content component above a centered bar holding an OK button and, when
 * requested, a Cancel button. It reports how it ended as a DialogResult. runModal shows the dialog
 * and blocks until confirm or dismiss hides it; these are triggered by OkListener, CancelListener
 * or the window closing. runModal then disposes the dialog and returns true only for OK. Size and
 * placement come either from a Node through NodeSupport or from a single pack, and showNodeModal
 * stores them back after the dialog returns. A lock counter is also kept, and here only isUnlocked
 * reads it.
 */
package nl.gallafen.ui.dialog;

import com.jgoodies.forms.builder.ButtonBarBuilder2;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.Sizes;
import com.jgoodies.forms.util.LayoutStyle;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;

import nl.gallafen.immutable.Checks;
import nl.gallafen.immutable.node.Node;
import nl.gallafen.immutable.node.NodeListener;
import nl.gallafen.ui.WindowPlacement;
import nl.gallafen.ui.i18n.BundleTranslator;
import nl.gallafen.ui.node.NodeSupport;

/**
 * A modal dialog with an OK button and an optional Cancel button
 * below the given content.
 */
public class OkCancelDialog extends KeyCloseDialog implements NodeListener
{
    private static final long serialVersionUID = -3577446896602805383L;

    /**
     * A top gap of DLUY2, the layout style's horizontal dialog margin on the left and right, and
     * its vertical margin at the bottom.
     */
    public static final Border DEFAULT_BORDER =
        Borders.createEmptyBorder(Sizes.DLUY2,
                                  LayoutStyle.getCurrent().getDialogMarginX(),
                                  LayoutStyle.getCurrent().getDialogMarginY(),
                                  LayoutStyle.getCurrent().getDialogMarginX());

    /**
     * Walks up from parent to the first Frame or Dialog and uses it as owner; if none is found,
     * including for a null parent, the dialog gets no owner.
     */
    public static OkCancelDialog create(Component parent, String title,
            JComponent content, boolean withCancel)
    {
        OkCancelDialog result = null;

        Component owner = parent;
        while(owner != null)
        {
            if (owner instanceof Frame)
            {
                result = new OkCancelDialog((Frame) owner, title, content, withCancel);
                break;
            }
            else if (owner instanceof Dialog)
            {
                result = new OkCancelDialog((Dialog) owner, title, content, withCancel);
                break;
            }
            owner = owner.getParent();
        }

        if (result == null)
        {
            result = new OkCancelDialog((Frame) null, title, content, withCancel);
        }

        return result;
    }

    private JComponent content;
    private JPanel bar;
    private JButton okButton;
    private JButton cancelButton;
    /**
     * Null until runModal, confirm or dismiss first sets it.
     */
    private DialogResult result;

    private boolean packed = false;
    /**
     * Number of lock calls not yet matched by unlock; zero means unlocked.
     */
    private int lockCount = 0;

    public OkCancelDialog(Frame parent, String title,
        JComponent content, boolean withCancel)
    {
        super(parent, title, true); // modal

        // cancelButton must exist before setContent runs, because setContent and addButtons wire
        // and add it only when it is not null.
        if (withCancel)
        {
            cancelButton = new JButton();
        }
        setContent(content);
    }

    public OkCancelDialog(Dialog parent, String title,
        JComponent content, boolean withCancel)
    {
        super(parent, title, true); // modal

        enableEvents(AWTEvent.WINDOW_EVENT_MASK);

        if (withCancel)
        {
            cancelButton = new JButton();
        }
        setContent(content);
    }

    /**
     * Increments the lock count.
     * Each call to lock must result in an unlock call too.
     * In case of exceptions during the lock time, an unlock-call
     * must be put in the finally{} block accordingly.
     */
    public final void lock()
    {
        lockCount++;
    }

    public final void unlock()
    {
        // Extra unlock calls are ignored, so the count never becomes negative.
        if (lockCount > 0)
        {
            lockCount--;
        }
    }

    public final boolean isUnlocked()
    {
        // True only when every lock call has been matched by an unlock.
        return lockCount == 0;
    }

    /**
     * Returns the OK button.
     * @return the OK button
     */
    protected JComponent getOkButton()
    {
        return okButton;
    }

    /**
     * Builds the content area and the button bar.
     */
    protected void setContent(JComponent content)
    {
        Container contentPane = getContentPane();
        setResizable(true);

        // Button texts come from the bundle keys dialog.ok and dialog.cancel.
        okButton = new JButton();
        BundleTranslator.applyToButton(okButton,
            "dialog.ok");
        okButton.addActionListener(new OkListener(this));

        if (cancelButton != null)
        {
            BundleTranslator.applyToButton(cancelButton,
                "dialog.cancel");
            cancelButton.addActionListener(new CancelListener(this));
        }

        contentPane.setLayout(new BorderLayout());

        ButtonBarBuilder2 builder = new ButtonBarBuilder2();
        builder.setBorder(DEFAULT_BORDER);
        addButtons(builder);
        bar = builder.getPanel();

        // A null content leaves only the button bar; removeContent later relies on the field set
        // here.
        if (content != null)
        {
            contentPane.add(content, BorderLayout.CENTER);
            this.content = content;
        }

        contentPane.add(bar, BorderLayout.SOUTH);
    }

    protected void addButtons(ButtonBarBuilder2 builder)
    {
        // Glue on both sides centers the buttons within the bar.
        builder.addGlue();
        builder.addButton(okButton);
        if (cancelButton != null)
        {
            builder.addButton(cancelButton);
        }
        builder.addGlue();
    }

    private void packOnce()
    {
        if (!packed)
        {
            pack();
            packed = true;
        }
    }

    /**
     * Default behavior when showing the dialog.
     */
    public boolean showAndConfirm()
    {
        // Packs only on the first showing, so showing the dialog again keeps any size the user
        // gave it.
        packOnce();
        return runModal();
    }

    public boolean showNodeModal(Node rootNode)
    {
        // The dialog is packed only when no stored placement was restored; the placement is stored
        // back whatever the result.
        boolean bound = NodeSupport.restore(this, rootNode);
        if (! bound) packOnce();
        boolean result = runModal();
        NodeSupport.store(this, rootNode);
        return result;
    }

    /**
     * can override
     */
    public boolean runModal()
    {
        // CANCEL is the default, so a result is defined even when nothing sets one;
        // setVisible(true) blocks because the dialog is modal, until confirm or dismiss hides it.
        result = DialogResult.CANCEL;
        toFront();
        setVisible(true);
        dispose();
        // CANCEL and CLOSE both give false; getResult tells them apart.
        return result == DialogResult.OK;
    }

    public DialogResult getResult()
    {
        return result;
    }

    /**
     * Removes the content component, if any.
     */
    public void removeContent()
    {
        // Only the content added by setContent is removed; the button bar stays.
        if (content != null)
        {
            getContentPane().remove(content);
            content = null;
        }
    }

    /**
     * Make sure this dialog has a non-zero size
     * before it is positioned.
     */
    public void setLocationRelativeTo(Component component)
    {
        // Only a window with both dimensions zero is given its preferred size; otherwise it would
        // be positioned with a zero size.
        if ((getWidth() == 0) && (getHeight() == 0))
        {
            this.setSize(getPreferredSize());
        }
        super.setLocationRelativeTo(component);
    }

    /**
     * Places this dialog in the center of the screen,
     * based on its preferred size.
     */
    public void centerWithPreferredSize()
    {
        centerOnScreen(getPreferredSize());
    }

    public void centerOnScreen(Dimension size)
    {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Example: a 1920x1080 screen and a 400x300 size give (760, 390); a size larger than the
        // screen gives negative coordinates.
        int posx = (screenSize.width - size.width) / 2;
        int posy = (screenSize.height - size.height) / 2;
        setLocation(posx, posy);
    }

    /**
     * Shows an error message.
     */
    protected void showError(String message)
    {
        JOptionPane.showMessageDialog
        (this, message, getTitle(), JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Shows an information message.
     */
    protected void showInfo(String message)
    {
        JOptionPane.showMessageDialog
        (this, message, getTitle(), JOptionPane.INFORMATION_MESSAGE);
    }

    public void confirm()
    {
        result = DialogResult.OK;
        // Hiding the dialog ends the blocking setVisible(true) in runModal.
        setVisible(false);
    }

    public void dismiss(boolean cancel)
    {
        // true, from the Cancel button, gives CANCEL; false, from a window close, gives CLOSE.
        result = cancel ? DialogResult.CANCEL : DialogResult.CLOSE;
        setVisible(false);
    }

    /**
     * Closing the window dismisses the dialog with CLOSE.
     */
    protected void processWindowEvent(WindowEvent e)
    {
        // The superclass handles the event first; then any closing request ends the dialog with
        // CLOSE.
        super.processWindowEvent(e);
        if (WindowEvent.WINDOW_CLOSING == e.getID())
        {
            dismiss(false);
        }
    }

    public void showNode(Node node)
    {
        // Restores a stored placement, or packs once and centers when none was applied; the dialog
        // is not shown here.
        boolean bound = NodeSupport.restore(this, node);
        if (! bound)
        {
            packOnce();
            WindowPlacement.center(this);
        }
    }

    public void bindNode(Node node)
    {
        // Saves the current placement to the node, which must not be null.
        Checks.notNull("node", node);
        NodeSupport.store(this, node);
    }
}
