/*
 * Named elements wrap Swing components: every property string is stored, and keys such as layout,
 * size and text are applied to the component at once. A property naming a Java identifier is read
 * through value() as a public field or no-argument method of the model, then of the simulation,
 * and otherwise stays the text itself. write() sets a public model field and then updates every
 * element in the order they were added. A slider maps its 0 to 1000 range onto minimum to maximum,
 * so 250 with minimum 0 and maximum 2 writes 0.5. A plotting panel maps its world rectangle onto
 * its pixels with y pointing up and draws the visible children placed under it. addElement must
 * come before setProperty, since "parent" and every write go through control.
 */
package org.colos.ejs.library.control;

import java.awt.*;
import java.awt.geom.*;
import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.util.*;
import java.util.List;
import javax.swing.*;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.tools.ResourceLoader;

/** Stand-in for the EJS library's EjsControl and its element kinds: elements by name, bound to the model. */
public class EjsControl {
  private final Simulation simulation;
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();

  public EjsControl(Simulation simulation) { this.simulation = simulation; }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public void update() {
    for (ControlElement element : elements.values()) element.update();
  }

  /** The model's or simulation's field, or method result, of that name; else the name. */
  Object value(String name) {
    if (name == null || !Character.isJavaIdentifierStart(name.charAt(0))) return name;
    for (Object target : new Object[] {simulation.getModel(), simulation}) {
      try { return target.getClass().getField(name).get(target); } catch (Exception e) { }
      try { return target.getClass().getMethod(name).invoke(target); } catch (Exception e) { }
    }
    return name;
  }

  void write(String name, Object value) {
    Object model = simulation.getModel();
    try { model.getClass().getField(name).set(model, value); } catch (Exception e) { } // not a variable
    update();
  }

  /** A view element; a value naming a model variable follows it. */
  public abstract static class ControlElement {
    EjsControl control;
    Component component;
    private final Map<String, String> properties = new HashMap<>();

    public Component getComponent() { return component; }

    public ControlElement setProperty(String property, String value) {
      properties.put(property, value);
      switch (property) {
        case "parent": control.getElement(value).add(this); break;
        case "layout": ((Container) component).setLayout(value.equals("border") ? new BorderLayout() : new GridLayout(1, 0)); break;
        case "size": String[] size = value.split(","); component.setPreferredSize(new Dimension(Integer.parseInt(size[0]), Integer.parseInt(size[1]))); break;
        case "title": if (component instanceof Frame) ((Frame) component).setTitle(value); break;
        case "tooltip": ((JComponent) component).setToolTipText(value); break;
        case "text": if (component instanceof JLabel) ((JLabel) component).setText(value); else ((AbstractButton) component).setText(value); break;
        case "image": ((AbstractButton) component).setIcon(icon(value)); break;
        case "selectedimage": ((AbstractButton) component).setSelectedIcon(icon(value)); break;
        case "mnemonic": ((AbstractButton) component).setMnemonic(value.charAt(0));
      }
      return this;
    }

    void add(ControlElement child) {
      ((JComponent) child.component).setInheritsPopupMenu(true);
      ((Container) component).add(child.component, child.property("position"));
    }

    void update() { }

    void draw(Graphics2D g, ControlPlottingPanel panel) { }

    String property(String property) { return properties.get(property); }

    Object get(String property) { return control.value(property(property)); }

    double number(String property) { return number(property, 0); }

    double number(String property, int i) {
      Object value = get(property);
      if (value instanceof double[]) return ((double[]) value)[i];
      return value instanceof Number ? ((Number) value).doubleValue() : value == null ? 0 : Double.parseDouble((String) value);
    }

    boolean isVisible() { return !"false".equals(String.valueOf(get("visible"))); }

    static Icon icon(String path) { return path == null ? null : new ImageIcon(ResourceLoader.getResource(path)); }
  }

  public static class ControlFrame extends ControlElement {
    { component = new JFrame(); }
  }

  public static class ControlPanel extends ControlElement {
    { component = new JPanel(new GridLayout(0, 1)); }

    void update() { component.setVisible(isVisible()); }
  }

  public static class ControlLabel extends ControlElement {
    { component = new JLabel(); }
  }

  /** Enter sets the variable from the number typed, else restores it. */
  public static class ControlNumberField extends ControlElement {
    private final JTextField field = new JTextField();
    private String shown;

    public ControlNumberField() {
      component = field;
      field.addActionListener(e -> {
        try { control.write(property("variable"), Double.parseDouble(field.getText())); } catch (NumberFormatException x) { }
        field.setText(shown = format().format(get("variable")));
      });
    }

    private DecimalFormat format() { return new DecimalFormat(Objects.toString(property("format"), "0.00")); }

    void update() {
      if (!field.isFocusOwner() || field.getText().equals(shown)) field.setText(shown = format().format(get("variable")));
    }
  }

  public static class ControlSlider extends ControlElement {
    private final JSlider slider = new JSlider(0, 1000);
    private boolean updating;

    public ControlSlider() {
      component = slider;
      slider.addChangeListener(e -> {
        if (!updating) control.write(property("variable"), number("minimum") + (number("maximum") - number("minimum")) * slider.getValue() / 1000);
      });
    }

    void update() {
      updating = true;
      slider.setValue((int) Math.round(1000 * (number("variable") - number("minimum")) / (number("maximum") - number("minimum"))));
      updating = false;
    }
  }

  public static class ControlCheckBox extends ControlElement {
    private final JCheckBox box = new JCheckBox();

    public ControlCheckBox() {
      component = box;
      box.addActionListener(e -> control.write(property("variable"), box.isSelected()));
    }

    void update() { box.setSelected(Boolean.TRUE.equals(get("variable"))); }
  }

  public static class ControlButton extends ControlElement {
    final JButton button = new JButton();

    public ControlButton() {
      component = button;
      button.addActionListener(e -> {
        get(action());
        control.update();
      });
    }

    String action() { return "action"; }
  }

  /** "imageOn", "actionOn" while its variable is false, else "imageOff", "actionOff". */
  public static class ControlTwoStateButton extends ControlButton {
    private boolean on() { return !Boolean.TRUE.equals(get("variable")); }

    String action() { return on() ? "actionOn" : "actionOff"; }

    void update() { button.setIcon(icon(property(on() ? "imageOn" : "imageOff"))); }
  }

  /** Draws in the world "minimumX" to "maximumX", "minimumY" to "maximumY". */
  public static class ControlPlottingPanel extends ControlElement {
    private final List<ControlElement> drawables = new ArrayList<>();

    {
      component = new JPanel() {
        protected void paintComponent(Graphics g) {
          super.paintComponent(g);
          double minX = number("minimumX"), maxX = number("maximumX"), minY = number("minimumY"), maxY = number("maximumY");
          double scaleX = getWidth() / (maxX - minX), scaleY = getHeight() / (maxY - minY);
          if ("true".equals(property("square"))) scaleX = scaleY = Math.min(scaleX, scaleY);
          Graphics2D world = (Graphics2D) g.create();
          world.translate(getWidth() / 2.0, getHeight() / 2.0);
          world.scale(scaleX, -scaleY);
          world.translate(-(minX + maxX) / 2, -(minY + maxY) / 2);
          world.setStroke(new BasicStroke(0));
          for (ControlElement drawable : drawables) {
            if (drawable.isVisible()) drawable.draw(world, ControlPlottingPanel.this);
          }
          world.dispose();
          g.setColor(Color.BLACK);
          g.drawString(Objects.toString(property("title"), ""), 4, 12);
          g.drawString(Objects.toString(property("titleY"), ""), 4, 26);
          g.drawString(Objects.toString(property("titleX"), ""), getWidth() / 2, getHeight() - 4);
        }
      };
    }

    void add(ControlElement child) { drawables.add(child); }

    void update() { component.repaint(); }
  }

  /** "numberOfElements" (else one) ellipses; none where "visible" is false. */
  public static class ControlShapeSet extends ControlElement {
    boolean filled;

    void draw(Graphics2D g, ControlPlottingPanel panel) {
      Object number = get("numberOfElements"), visible = get("visible");
      int count = number == null ? 1 : Math.min(((Number) number).intValue(), Array.getLength(get("x")));
      g.setColor(Color.decode(Objects.toString(property("color"), "0")));
      for (int i = 0; i < count; i++) {
        if (!(visible instanceof boolean[]) || ((boolean[]) visible)[i]) draw(g, number("x", i), number("y", i), number("sizeX", i), number("sizeY", i));
      }
    }

    void draw(Graphics2D g, double x, double y, double sizeX, double sizeY) {
      Shape ellipse = new Ellipse2D.Double(x - sizeX / 2, y - sizeY / 2, sizeX, sizeY);
      if (filled) g.fill(ellipse);
      g.draw(ellipse);
    }
  }

  public static class ControlShape extends ControlShapeSet {
    { filled = true; }
  }

  public static class ControlArrow extends ControlShapeSet {
    void draw(Graphics2D g, double x, double y, double sizeX, double sizeY) { g.draw(new Line2D.Double(x, y, x + sizeX, y + sizeY)); }
  }

  /** "data" from -1 to 1 over the panel's world. */
  public static class ControlScalarField extends ControlElement {
    void draw(Graphics2D g, ControlPlottingPanel panel) {
      double[][] data = (double[][]) get("data");
      double minX = panel.number("minimumX"), minY = panel.number("minimumY");
      double cellX = (panel.number("maximumX") - minX) / data.length, cellY = (panel.number("maximumY") - minY) / data[0].length;
      for (int i = 0; i < data.length; i++) {
        for (int j = 0; j < data[i].length; j++) {
          float level = (float) (0.5 + 0.5 * data[i][j]);
          g.setColor(new Color(level, level, 1f));
          g.fill(new Rectangle2D.Double(minX + i * cellX, minY + j * cellY, cellX, cellY));
        }
      }
    }
  }
}
